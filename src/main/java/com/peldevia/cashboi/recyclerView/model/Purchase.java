/*
 * Holds the header of one purchase for the request body, and Gson writes each field under its
 * annotated key. Only the constructor fills it. There are no getters or setters, so after
 * construction nothing in Java reads or changes a value.
 */
package com.peldevia.cashboi.recyclerView.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Purchase header of the purchase request (PurchaseReq.purchase).
 */
public class Purchase {

    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("challan_no")
    @Expose
    private String challanNo;
    @SerializedName("supplier_id")
    @Expose
    private String supplierId;
    @SerializedName("purchase_date")
    @Expose
    private String purchaseDate;
    /**
     * An int, so Gson writes a whole number with no decimal point. A fractional amount must be
     * rounded by the caller before it reaches the constructor, and the same goes for paidAmount.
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
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("created_by")
    @Expose
    private int createdBy;

    /**
     * Most arguments are Strings side by side and the three ints sit apart, so the compiler does
     * not catch a swap. Keep the order company, challan, supplier, date, total, paid, account
     * type, account number, note, creator.
     */
    public Purchase(String companyId, String challanNo, String supplierId, String purchaseDate, int totalAmount, int paidAmount, String accountType, String accountNo, String note, int createdBy) {
        this.companyId = companyId;
        this.challanNo = challanNo;
        this.supplierId = supplierId;
        this.purchaseDate = purchaseDate;
        this.totalAmount = totalAmount;
        this.paidAmount = paidAmount;
        this.accountType = accountType;
        this.accountNo = accountNo;
        this.note = note;
        this.createdBy = createdBy;
    }
}
