/*
 * Holds the quotation header for the request. The constructor sets every field, and there are no
 * getters or setters, so the only reader of the fields is Gson when it writes them.
 */
package com.peldevia.cashboi.ui.home.quotation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Header of a quotation request, written by Gson under "quotation" in QuoteRQ.
 */
public class Quotation {

    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("customer_id")
    @Expose
    private int customerId;
    @SerializedName("quotation_date")
    @Expose
    private String quotationDate;
    /**
     * Quantity and amount are ints, so Gson writes whole numbers. Any fraction must be rounded
     * before construction.
     */
    @SerializedName("total_quantity")
    @Expose
    private int totalQuantity;
    @SerializedName("total_amount")
    @Expose
    private int totalAmount;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("created_by")
    @Expose
    private int createdBy;

    /**
     * customerId, totalQuantity, totalAmount and createdBy are all ints, so passing them in the
     * wrong order still compiles and sends wrong values.
     */
    public Quotation(String companyId, int customerId, String quotationDate, int totalQuantity, int totalAmount, String note, int createdBy) {
        this.companyId = companyId;
        this.customerId = customerId;
        this.quotationDate = quotationDate;
        this.totalQuantity = totalQuantity;
        this.totalAmount = totalAmount;
        this.note = note;
        this.createdBy = createdBy;
    }
}
