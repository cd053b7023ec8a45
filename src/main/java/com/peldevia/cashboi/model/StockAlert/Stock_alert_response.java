/*
 * Gson model for a stock alert reply: a status code and a list of stock rows giving product
 * identifiers, pprice and totalPices, with all numbers kept as strings.
 */
package com.peldevia.cashboi.model.StockAlert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Stock_alert_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Null when the stock key is absent from the reply; guard it before looping.
     */
    @SerializedName("stock")
    @Expose
    public List<Stock> stock = null;

    public class Stock {

        @SerializedName("stockID")
        @Expose
        public String stockID;
        @SerializedName("pprice")
        @Expose
        public String pprice;
        @SerializedName("product")
        @Expose
        public String product;
        @SerializedName("productcode")
        @Expose
        public String productcode;
        /**
         * The key is spelled totalPices. Parse the value before comparing counts, e.g.
         * Integer.parseInt("12") gives 12.
         */
        @SerializedName("totalPices")
        @Expose
        public String totalPices;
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
        @SerializedName("productName")
        @Expose
        public String productName;
    }
}
