/*
 * Holds one sale in two forms: Gson fills the fields from the server's JSON by the keys in
 * SerializedName, and Room stores the same object as a row of sales_list. Room creates and reads
 * rows through the empty constructor and the getter and setter pairs, so each stored field needs
 * both. Every amount, id and date is kept as text. sales_pkey has no Gson annotations, so a Gson
 * set to require Expose never reads or writes it.
 */
package com.peldevia.cashboi.ui.home.sales.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sale row of the sales list, as sent by the server and cached locally in sales_list. Every
 * amount is text.
 */
@Entity(tableName = "sales_list")
public class SalselistModel {

    /**
     * Local row id, unrelated to the server's saleID. A value of 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int sales_pkey;
    /**
     * The server's id for the sale, kept as text and separate from the local key.
     */
    @SerializedName("saleID")
    @Expose
    private String saleID;
    @SerializedName("compid")
    @Expose
    private String compid;
    /**
     * Stored in column invoice_no, while the other fields keep their Java names as column names.
     */
    @ColumnInfo(name = "invoice_no")
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("saleDate")
    @Expose
    private String saleDate;
    @SerializedName("customerID")
    @Expose
    private String customerID;
    /**
     * Total, paid and due are kept as sent; nothing here ties due to total minus paid.
     */
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;
    @SerializedName("dueamount")
    @Expose
    private String dueamount;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("discountType")
    @Expose
    private String discountType;
    @SerializedName("discountAmount")
    @Expose
    private String discountAmount;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("regby")
    @Expose
    private String regby;
    @SerializedName("regdate")
    @Expose
    private String regdate;
    @SerializedName("upby")
    @Expose
    private String upby;
    @SerializedName("update")
    @Expose
    private String update;
    /**
     * Filled from the same reply as the sale, so the row carries its customer's name.
     */
    @SerializedName("customerName")
    @Expose
    private String customerName;

    /**
     * Room builds rows through this empty constructor and then fills each field through its
     * setter.
     */
    public SalselistModel() {
    }

    /**
     * Room uses this pair for the key, so a row loaded from sales_list returns its local id here.
     */
    public int getSales_pkey() {
        return sales_pkey;
    }

    public void setSales_pkey(int sales_pkey) {
        this.sales_pkey = sales_pkey;
    }

    public String getSaleID() {
        return saleID;
    }

    public void setSaleID(String saleID) {
        this.saleID = saleID;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    /**
     * The customer ledger search matches only on this value, after lower-casing it.
     */
    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    /**
     * Returned as stored text; callers have to parse it before adding amounts.
     */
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

    public String getDueamount() {
        return dueamount;
    }

    public void setDueamount(String dueamount) {
        this.dueamount = dueamount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRegby() {
        return regby;
    }

    public void setRegby(String regby) {
        this.regby = regby;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getUpby() {
        return upby;
    }

    public void setUpby(String upby) {
        this.upby = upby;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
