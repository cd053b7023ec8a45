/*
 * Gson model for a cash-book reply. It holds a status code, an overall total and a list of cash
 * entries, and each field is filled from the JSON key named in its @SerializedName.
 */
package com.peldevia.cashboi.model.CashBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cash_book_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("total")
    @Expose
    public Double total;
    /**
     * Stays null when the reply has no cash key, so check it before iterating.
     */
    @SerializedName("cash")
    @Expose
    public List<Cash> cash = null;

    public class Cash {

        @SerializedName("ca_id")
        @Expose
        public String caId;
        @SerializedName("cashName")
        @Expose
        public String cashName;
        /**
         * Typed Object, so Gson fills it with whatever JSON type arrives: a number becomes a
         * Double and text becomes a String.
         */
        @SerializedName("balance")
        @Expose
        public Object balance;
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
