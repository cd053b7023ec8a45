/*
 * Holds one purchase record read from or written to JSON with Gson. Each field's @SerializedName
 * gives the exact JSON key, and @Expose keeps the field when Gson is set to skip fields without
 * that annotation. Company, supplier and product lines arrive as nested CompanyP, SupplierP and
 * ProductP objects. Quantity, total, paid amount and note are kept as text, while net amount,
 * previous due and total due are boxed Integers. Each getter and setter only reads or replaces one
 * field, with no checks or conversion.
 */
package com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataP {

    @SerializedName("purchase_no")
    @Expose
    private String purchaseNo;
    @SerializedName("purchase_date")
    @Expose
    private String purchaseDate;
    @SerializedName("company")
    @Expose
    private CompanyP company;
    @SerializedName("supplier")
    @Expose
    private SupplierP supplier;
    /**
     * Stays null, not empty, when the JSON has no products key, so callers that iterate it must
     * check for null first.
     */
    @SerializedName("products")
    @Expose
    private List<ProductP> products = null;
    @SerializedName("total_quantity")
    @Expose
    private String totalQuantity;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("paid_amount")
    @Expose
    private String paidAmount;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Boxed, so an absent or null JSON value arrives as null, and unboxing that into an int throws
     * a NullPointerException.
     */
    @SerializedName("net_amount")
    @Expose
    private Integer netAmount;
    @SerializedName("previous_due")
    @Expose
    private Integer previousDue;
    @SerializedName("total_due")
    @Expose
    private Integer totalDue;
    /**
     * This JSON key is camelCase, unlike the snake_case keys above, and must match the payload
     * exactly.
     */
    @SerializedName("challanNo")
    @Expose
    private String challanNo;

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public CompanyP getCompany() {
        return company;
    }

    public void setCompany(CompanyP company) {
        this.company = company;
    }

    public SupplierP getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierP supplier) {
        this.supplier = supplier;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object's
     * products.
     */
    public List<ProductP> getProducts() {
        return products;
    }

    public void setProducts(List<ProductP> products) {
        this.products = products;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Integer netAmount) {
        this.netAmount = netAmount;
    }

    public Integer getPreviousDue() {
        return previousDue;
    }

    public void setPreviousDue(Integer previousDue) {
        this.previousDue = previousDue;
    }

    public Integer getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(Integer totalDue) {
        this.totalDue = totalDue;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

}
