/*
 * Carries the header of one sale to the server: Gson writes each field under its snake_case key.
 * There are no setters, so every value is fixed when the object is built. Total and paid are int,
 * so any fractional amount is converted before construction, while the discount amount travels as
 * text.
 */
package com.peldevia.cashboi.ui.home.sales.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Header of a sale request, written by Gson under "sale" in SalseModel. Total and paid are whole
 * numbers.
 */
public class Salse {

    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("sale_date")
    @Expose
    private String saleDate;
    /**
     * A whole number, so an amount such as 99.5 has to be rounded or cut by the caller before it
     * gets here.
     */
    @SerializedName("total_amount")
    @Expose
    private int totalAmount;
    @SerializedName("paid_amount")
    @Expose
    private int paidAmount;
    @SerializedName("account_type")
    @Expose
    private String accountType;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    /**
     * Unlike the totals, the discount amount is sent as text.
     */
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("created_by")
    @Expose
    private String createdBy;

    /**
     * Most arguments are strings, so keep to this order.
     */
    public Salse(String companyId, String customerId, String saleDate, int totalAmount, int paidAmount, String accountType, String accountNo, String discountType, String discountAmount, String note, String createdBy) {
        this.companyId = companyId;
        this.customerId = customerId;
        this.saleDate = saleDate;
        this.totalAmount = totalAmount;
        this.paidAmount = paidAmount;
        this.accountType = accountType;
        this.accountNo = accountNo;
        this.discountType = discountType;
        this.discountAmount = discountAmount;
        this.note = note;
        this.createdBy = createdBy;
    }
}
