/*
 * Describes one sale: its number, id, date, totals, customer, paid amount and note, plus the
 * selling Company and its list of Product lines. Plain accessors store and return values as given,
 * with no checks and no derived fields, so the totals are never recomputed from the product lines.
 */
package com.peldevia.cashboi.model.orderResponse;

import java.util.List;

public class OrderData {
    private String saleNo;
    private String saleID;
    private String saleDate;
    private String totalQuantity;
    /**
     * Amounts and quantity are text, so parse them before doing arithmetic.
     */
    private String totalAmount;
    private String customerID;
    private Company company;
    private List<Product> products;
    private String note;
    private String paidAmount;

    public String getNote() {
        return note;
    }

    public void setNote(String value) {
        this.note = value;
    }

    public String getSaleID() {
        return saleID;
    }

    public void setSaleID(String value) {
        this.saleID = value;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String value) {
        this.saleDate = value;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String value) {
        this.totalAmount = value;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String value) {
        this.customerID = value;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String value) {
        this.paidAmount = value;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String value) {
        this.totalQuantity = value;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public void setSaleNo(String value) {
        this.saleNo = value;
    }

    public Company getCompany() {
        return company;
    }

    /**
     * No copy is made, so the caller and this order share the same Company object.
     */
    public void setCompany(Company value) {
        this.company = value;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getProducts, and
     * null is accepted.
     */
    public void setProducts(List<Product> value) {
        this.products = value;
    }

}
