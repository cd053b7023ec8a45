package com.peldevia.cashboi.ui.report.sale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Totals block of the sale report: the sums of the listed sales, as text.
 */
public class TotalSaleInfo {

    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;
    @SerializedName("dueamount")
    @Expose
    private String dueamount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getDueamount() {
        return dueamount;
    }
}
