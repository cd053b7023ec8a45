/*
 * Gson model for an expense listing: a status code plus a list of voucher records, where every
 * field except upby is kept as the raw string from the JSON, amounts and dates included.
 */
package com.peldevia.cashboi.model.Expanse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Expanse_response {


    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("expense")
    @Expose
    public List<Expense> expense = null;

    public class Expense {

        @SerializedName("vuid")
        @Expose
        public String vuid;
        @SerializedName("reference")
        @Expose
        public String reference;
        @SerializedName("voucherdate")
        @Expose
        public String voucherdate;
        /**
         * The amount arrives as text, so parse it before summing; for example,
         * Double.parseDouble("250.75") yields 250.75.
         */
        @SerializedName("totalamount")
        @Expose
        public String totalamount;
        /**
         * The JSON key is spelled vauchertype and must match exactly for Gson to fill this field.
         */
        @SerializedName("vauchertype")
        @Expose
        public String vauchertype;
        @SerializedName("costType")
        @Expose
        public String costType;
        @SerializedName("costName")
        @Expose
        public String costName;
        @SerializedName("supplier")
        @Expose
        public String supplier;
        @SerializedName("customerID")
        @Expose
        public String customerID;
        @SerializedName("invoice")
        @Expose
        public String invoice;
        @SerializedName("empid")
        @Expose
        public String empid;
        @SerializedName("accountType")
        @Expose
        public String accountType;
        @SerializedName("accountNo")
        @Expose
        public String accountNo;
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
         * upby is typed Object, so it may hold null, a String or a Double depending on the reply.
         */
        @SerializedName("upby")
        @Expose
        public Object upby;
        @SerializedName("compid")
        @Expose
        public String compid;

    }
}
