/*
 * Holds a top-selling product report parsed by Gson, made of a status code and a list of product
 * entries with each total kept as text.
 */
package com.peldevia.cashboi.model.TopSell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Top_sell_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Stays null when the response has no product key, so check it before iterating.
     */
    @SerializedName("product")
    @Expose
    public List<Product> product = null;

    public class Product {

        @SerializedName("productcode")
        @Expose
        public String productcode;
        @SerializedName("productName")
        @Expose
        public String productName;
        @SerializedName("total")
        @Expose
        public String total;
        @SerializedName("compid")
        @Expose
        public String compid;

    }

}
