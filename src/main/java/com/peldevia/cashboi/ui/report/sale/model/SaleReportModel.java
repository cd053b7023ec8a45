/*
 * Gson reads one sale of the sale report into this class, and the class only exposes getters. The
 * three amounts are strings: a row with totalAmount "1000" and paidAmount "600" carries its own
 * dueamount rather than having it computed here.
 */
package com.peldevia.cashboi.ui.report.sale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sale row of the sale report. Every amount is text.
 */
public class SaleReportModel {

    /**
     * The server's id of the sale, separate from the invoice number shown to users.
     */
    @SerializedName("saleID")
    @Expose
    private String saleID;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("saleDate")
    @Expose
    private String saleDate;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;
    /**
     * The JSON key is all lowercase, "dueamount", unlike the camelCase keys beside it, and the
     * annotation must match it exactly.
     */
    @SerializedName("dueamount")
    @Expose
    private String dueamount;

    public String getSaleID() {
        return saleID;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public String getCustomerName() {
        return customerName;
    }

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
