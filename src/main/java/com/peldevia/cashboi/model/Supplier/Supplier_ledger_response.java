/*
 * Gson model for a supplier ledger reply: a status code, supplier records under supp, purchases, a
 * voucher list and running totals. The top-level totals come in two forms. total is a String from
 * key tota, while total_due and total_paid are Doubles from tdue and tpaid. The nested Purchase
 * and Supp classes mirror the per-row JSON objects.
 */
package com.peldevia.cashboi.model.Supplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Supplier_ledger_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Field total reads JSON key "tota"; the annotation value, not the field name, decides the
     * match, so keep it in step with the server.
     */
    @SerializedName("tota")
    @Expose
    public String total;
    /**
     * supp is a list of supplier records; it is null when the key is absent and may be empty.
     */
    @SerializedName("supp")
    @Expose
    public List<Supp> supp = null;
    @SerializedName("purchase")
    @Expose
    public List<Purchase> purchase = null;
    /**
     * Each voucher element is typed Object, so Gson yields a map per JSON object, which callers
     * read by key rather than by field.
     */
    @SerializedName("voucher")
    @Expose
    public List<Object> voucher = null;

    /**
     * These are Doubles, unlike the String total above; unboxing a null into double throws
     * NullPointerException when the key is missing.
     */
    @SerializedName("tdue")
    @Expose
    public Double total_due;
    @SerializedName("tpaid")
    @Expose
    public Double total_paid;

    public class Purchase {

        @SerializedName("purchaseID")
        @Expose
        public String purchaseID;
        @SerializedName("accountType")
        @Expose
        public String accountType;
        @SerializedName("accountNo")
        @Expose
        public String accountNo;
        @SerializedName("totalPrice")
        @Expose
        public String totalPrice;
        @SerializedName("paidAmount")
        @Expose
        public String paidAmount;
        @SerializedName("due")
        @Expose
        public String due;
        @SerializedName("note")
        @Expose
        public String note;
        @SerializedName("supplier")
        @Expose
        public String supplier;
        @SerializedName("purchaseDate")
        @Expose
        public String purchaseDate;
        /**
         * Discount and cost fields are Object and take the JSON's own type; for example, a number
         * 5 becomes Double 5.0 and text stays a String.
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
        @SerializedName("challanNo")
        @Expose
        public String challanNo;
        @SerializedName("regby")
        @Expose
        public String regby;
        @SerializedName("upby")
        @Expose
        public Object upby;
        @SerializedName("regdate")
        @Expose
        public String regdate;
        @SerializedName("update")
        @Expose
        public String update;
        @SerializedName("compid")
        @Expose
        public String compid;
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

    }
    public class Supp {

        @SerializedName("sup_id")
        @Expose
        public String supId;
        @SerializedName("supplierName")
        @Expose
        public String supplierName;
        @SerializedName("supplierID")
        @Expose
        public String supplierID;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("compname")
        @Expose
        public String compname;
        @SerializedName("address")
        @Expose
        public String address;
        /**
         * balance is a String in this class, while the cash book models its balance as Object;
         * parse it before arithmetic.
         */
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
        @SerializedName("upby")
        @Expose
        public Object upby;
        @SerializedName("compid")
        @Expose
        public String compid;

    }
}
