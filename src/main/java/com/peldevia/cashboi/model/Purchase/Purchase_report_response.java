/*
 * Gson model for a purchase report: a status code, a report string and a list of purchase records.
 * Amount fields such as totalPrice, due and paidAmount are strings. The discount and cost fields
 * are typed Object and take whatever JSON type the reply holds.
 */
package com.peldevia.cashboi.model.Purchase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Purchase_report_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("report")
    @Expose
    public String report;
    /**
     * Null if the reply omits the purchase key, so guard it before looping.
     */
    @SerializedName("purchase")
    @Expose
    public List<Purchase> purchase = null;

    public class Purchase {

        @SerializedName("purchaseID")
        @Expose
        public String purchaseID;
        /**
         * Held as text and must be parsed to a number before arithmetic; for example,
         * Double.parseDouble("1200") gives 1200.0.
         */
        @SerializedName("totalPrice")
        @Expose
        public String totalPrice;
        @SerializedName("due")
        @Expose
        public String due;
        @SerializedName("note")
        @Expose
        public String note;
        @SerializedName("purchaseDate")
        @Expose
        public String purchaseDate;
        @SerializedName("challanNo")
        @Expose
        public String challanNo;
        @SerializedName("supplier")
        @Expose
        public String supplier;
        @SerializedName("accountType")
        @Expose
        public String accountType;
        @SerializedName("accountNo")
        @Expose
        public String accountNo;
        @SerializedName("paidAmount")
        @Expose
        public String paidAmount;
        /**
         * Object fields receive a String, Double, map, list or null as the JSON dictates; a number
         * 10 arrives as Double 10.0, so cast with care.
         */
        @SerializedName("disType")
        @Expose
        public Object disType;
        @SerializedName("disAmount")
        @Expose
        public Object disAmount;
        @SerializedName("discount")
        @Expose
        public Object discount;
        @SerializedName("supplierName")
        @Expose
        public String supplierName;

        @SerializedName("upby")
        @Expose
        public String upby;

        @SerializedName("regby")
        @Expose
        public String regby;
        @SerializedName("update")
        @Expose
        public String update;
        @SerializedName("regdate")
        @Expose
        public String regdate;

        @SerializedName("compid")
        @Expose
        public String compid;
        @SerializedName("vCost")
        @Expose
        public Object vCost;
        @SerializedName("vType")
        @Expose
        public Object vType;
        @SerializedName("vAmount")
        @Expose
        public Object vAmount;

        @SerializedName("terms")
        @Expose
        public Object terms;
        @SerializedName("sCost")
        @Expose
        public Object sCost;

    }
}
