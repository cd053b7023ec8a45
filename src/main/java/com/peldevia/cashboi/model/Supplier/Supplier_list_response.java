/*
 * Gson model for the supplier list: a status code and a data array of supplier rows with identity,
 * contact, balance and bookkeeping fields.
 */
package com.peldevia.cashboi.model.Supplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Supplier_list_response {
    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Null when the data key is missing; an empty JSON array yields an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;
    public class Datum {

        /**
         * sup_id maps to supId while supplierID keeps its own key, so both identifiers arrive and
         * are read separately.
         */
        @SerializedName("sup_id")
        @Expose
        public String supId;
        @SerializedName("supplierName")
        @Expose
        public String supplierName;
        @SerializedName("supplierID")
        @Expose
        public String supplierID;
        @SerializedName("compname")
        @Expose
        public String compname;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("balance")
        @Expose
        public String balance;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("regdate")
        @Expose
        public String regdate;
        @SerializedName("regby")
        @Expose
        public String regby;
        @SerializedName("update")
        @Expose
        public String update;
        /**
         * upby is the only Object field here; it may be null, a String or a Double.
         */
        @SerializedName("upby")
        @Expose
        public Object upby;
        @SerializedName("compid")
        @Expose
        public String compid;

    }
}
