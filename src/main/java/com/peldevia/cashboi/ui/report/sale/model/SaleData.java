/*
 * Gson model for a sale report response, mapping the JSON keys salesmen, total_sale_info and sales
 * onto its fields; the sales list is what SaleRAdapter displays.
 */
package com.peldevia.cashboi.ui.report.sale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaleData {
    @SerializedName("salesmen")
    @Expose
    private String salesmen;
    @SerializedName("total_sale_info")
    @Expose
    private TotalSaleInfo totalSaleInfo;
    @SerializedName("sales")
    @Expose
    private List<SaleReportModel> sales = null;

    public String getSalesmen() {
        return salesmen;
    }

    public void setSalesmen(String salesmen) {
        this.salesmen = salesmen;
    }

    public TotalSaleInfo getTotalSaleInfo() {
        return totalSaleInfo;
    }

    public void setTotalSaleInfo(TotalSaleInfo totalSaleInfo) {
        this.totalSaleInfo = totalSaleInfo;
    }

    public List<SaleReportModel> getSales() {
        return sales;
    }

    public void setSales(List<SaleReportModel> sales) {
        this.sales = sales;
    }

}
