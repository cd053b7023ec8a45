/*
 * Maps a voucher report response through Gson into a status code and a list of voucher orders,
 * each with account, cost, supplier, customer and registration details. Every field carries
 * @Expose, so the fields still load when Gson is built to skip fields without it.
 */
package com.peldevia.cashboi.model.Voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Voucher_report_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Stays null when the key is absent, so callers must check it before looping.
     */
    @SerializedName("order")
    @Expose
    public List<Order> order = null;

    public class Order {

        @SerializedName("accountNo")
        @Expose
        public String accountNo;
        @SerializedName("accountType")
        @Expose
        public String accountType;
        @SerializedName("compid")
        @Expose
        public String compid;
        @SerializedName("costName")
        @Expose
        public String costName;
        @SerializedName("costType")
        @Expose
        public String costType;
        @SerializedName("empid")
        @Expose
        public String empid;
        @SerializedName("invoice")
        @Expose
        public String invoice;
        @SerializedName("regby")
        @Expose
        public String regby;
        @SerializedName("regdate")
        @Expose
        public String regdate;
        @SerializedName("reference")
        @Expose
        public String reference;
        @SerializedName("supplier")
        @Expose
        public String supplier;
        /**
         * Kept as text, so parse it before adding vouchers together.
         */
        @SerializedName("totalamount")
        @Expose
        public String totalamount;
        /**
         * Typed as Object, so Gson's default handling stores whatever JSON value arrives: a
         * string, a number as a Double, a nested object as a map, or null.
         */
        @SerializedName("upby")
        @Expose
        public Object upby;
        @SerializedName("update")
        @Expose
        public String update;
        @SerializedName("vauchertype")
        @Expose
        public String vauchertype;
        @SerializedName("voucherdate")
        @Expose
        public String voucherdate;
        @SerializedName("vuid")
        @Expose
        public String vuid;
        @SerializedName("customerID")
        @Expose
        public String customerID;

    }

}
