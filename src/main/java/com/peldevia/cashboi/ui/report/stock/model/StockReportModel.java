/*
 * Gson reads one product of the stock report into this class, which has only getters. Quantities
 * arrive as strings, so comparing or sorting them numerically needs parsing; as text, "9" sorts
 * after "10".
 */
package com.peldevia.cashboi.ui.report.stock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product row of the stock report: quantity sold and current stock, as text.
 */
public class StockReportModel {

    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    /**
     * Units sold, kept apart from stock, which is the quantity left on hand.
     */
    @SerializedName("saleQuantity")
    @Expose
    private String saleQuantity;
    @SerializedName("stock")
    @Expose
    private String stock;

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSaleQuantity() {
        return saleQuantity;
    }

    public String getStock() {
        return stock;
    }
}
