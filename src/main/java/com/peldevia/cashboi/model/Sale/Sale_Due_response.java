/*
 * Gson model for a list of sales, each with amounts, discount, customer and account details. Money
 * fields are strings that need parsing. vType, vAmount, vCost, sCost, terms and upby are typed
 * Object.
 */
package com.peldevia.cashboi.model.Sale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sale_Due_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Null when the reply lacks the sales key, so check it before iterating.
     */
    @SerializedName("sales")
    @Expose
    public List<Sale> sales = null;

    public class Sale {

        @SerializedName("note")
        @Expose
        public String note;
        @SerializedName("saleID")
        @Expose
        public String saleID;
        /**
         * The JSON key invoice_no maps to the camel-case field invoiceNo; the field can be renamed
         * freely as long as the annotation keeps the server key.
         */
        @SerializedName("invoice_no")
        @Expose
        public String invoiceNo;
        /**
         * Object-typed, so Gson stores a String, a Double, a map, a list or null, whichever the
         * JSON value is.
         */
        @SerializedName("vType")
        @Expose
        public Object vType;
        @SerializedName("vAmount")
        @Expose
        public Object vAmount;
        @SerializedName("vCost")
        @Expose
        public Object vCost;
        @SerializedName("sCost")
        @Expose
        public Object sCost;

        @SerializedName("terms")
        @Expose
        public Object terms;
        /**
         * dueamount is text like the other amounts; parse it before comparing against zero, e.g.
         * "350.00" gives 350.0.
         */
        @SerializedName("dueamount")
        @Expose
        public String dueamount;
        @SerializedName("regdate")
        @Expose
        public String regdate;
        @SerializedName("regby")
        @Expose
        public String regby;
        /**
         * This per-sale status is a String, distinct from the Integer status at the top of the
         * reply.
         */
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("totalAmount")
        @Expose
        public String totalAmount;
        @SerializedName("discountAmount")
        @Expose
        public String discountAmount;
        @SerializedName("paidAmount")
        @Expose
        public String paidAmount;
        @SerializedName("discountType")
        @Expose
        public String discountType;
        @SerializedName("discount")
        @Expose
        public String discount;
        @SerializedName("accountNo")
        @Expose
        public String accountNo;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("accountType")
        @Expose
        public String accountType;
        @SerializedName("customerID")
        @Expose
        public String customerID;
        @SerializedName("customerName")
        @Expose
        public String customerName;
        @SerializedName("saleDate")
        @Expose
        public String saleDate;
        @SerializedName("compid")
        @Expose
        public String compid;
        @SerializedName("update")
        @Expose
        public String update;
        @SerializedName("upby")
        @Expose
        public Object upby;

    }
}
