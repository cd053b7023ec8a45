/*
 * Gson model for per-invoice profit: a status code and a list of sales, each with invoice, sale
 * total, date, purchase total and profit.
 */
package com.peldevia.cashboi.model.Sale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sale_profit_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("sales")
    @Expose
    public List<Sale> sales = null;

    public class Sale {

        @SerializedName("invoice_no")
        @Expose
        public String invoiceNo;
        /**
         * saleTotal is a String while purchaseTotal and profit are Doubles, so only saleTotal
         * needs parsing; the Doubles are null if their keys are missing.
         */
        @SerializedName("sale_total")
        @Expose
        public String saleTotal;
        @SerializedName("sale_date")
        @Expose
        public String saleDate;
        @SerializedName("purchase_total")
        @Expose
        public Double purchaseTotal;
        @SerializedName("profit")
        @Expose
        public Double profit;

    }
}
