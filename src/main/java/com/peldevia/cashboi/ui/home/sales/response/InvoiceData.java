/*
 * Serves both as a Room entity for the table tbl_invoice_data and as a Gson-mapped invoice with
 * sale number, note, date, company, customer, products, totals and dues. Room assigns a local
 * primary key, while saleID and products are marked @Ignore, so they exist only on the JSON side.
 * The company and customer fields are objects, which Room can store only through type converters
 * such as CompanyConverter and InvoiceCustomerConverter. Amount fields use two types: the first
 * four are String, and net amount, previous due and total due are Integer.
 */
package com.peldevia.cashboi.ui.home.sales.response;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.sales.req.Company;
import com.peldevia.cashboi.ui.home.sales.req.SalseProduct;

import java.util.List;

@Entity(tableName = "tbl_invoice_data")
public class InvoiceData {


    @PrimaryKey(autoGenerate = true)
    private int invoice_data_pkey;

    @Ignore
    @Expose
    @SerializedName("saleID")
    private String saleID;

    @Expose
    @SerializedName("sale_no")
    private String saleNo;

    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("sale_date")
    private String saleDate;

    @Expose
    @SerializedName("company")
    private Company company;

    @Expose
    @SerializedName("customer")
    private InvoiceCustomer customer;

    /**
     * Room ignores this list as well, so the products survive only on the in-memory or JSON
     * object; a row read back from the table has products null.
     */
    @Ignore
    @Expose
    @SerializedName("products")
    private List<SalseProduct> products = null;

    /**
     * Quantity, total, paid and discount arrive as text and must be parsed before any arithmetic
     * with the Integer fields below.
     */
    @Expose
    @SerializedName("total_quantity")
    private String totalQuantity;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;
    @Expose
    @SerializedName("paid_amount")
    private String paidAmount;
    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;
    /**
     * Integer rather than int, so a missing or null JSON value stays null, and unboxing it into an
     * int throws NullPointerException.
     */
    @Expose
    @SerializedName("net_amount")
    private Integer netAmount;
    @Expose
    @SerializedName("previous_due")
    private Integer previousDue;
    @Expose
    @SerializedName("total_due")
    private Integer totalDue;
    @Expose
    @SerializedName("regdate")
    private String regdate;
    @Expose
    @SerializedName("regby")
    private String regby;

    /**
     * The empty constructor lets Gson and Room create an instance first and then fill its fields.
     */
    public InvoiceData() {
    }

    /**
     * Sets every stored field plus products but not saleID, which therefore stays null on objects
     * built this way.
     */
    public InvoiceData(int invoice_data_pkey, String saleNo, String note, String saleDate, Company company, InvoiceCustomer customer, List<SalseProduct> products, String totalQuantity, String totalAmount, String paidAmount, String discountAmount, Integer netAmount, Integer previousDue, Integer totalDue, String regdate, String regby) {
        this.invoice_data_pkey = invoice_data_pkey;
        this.saleNo = saleNo;
        this.note = note;
        this.saleDate = saleDate;
        this.company = company;
        this.customer = customer;
        this.products = products;
        this.totalQuantity = totalQuantity;
        this.totalAmount = totalAmount;
        this.paidAmount = paidAmount;
        this.discountAmount = discountAmount;
        this.netAmount = netAmount;
        this.previousDue = previousDue;
        this.totalDue = totalDue;
        this.regdate = regdate;
        this.regby = regby;
    }

    public int getInvoice_data_pkey() {
        return invoice_data_pkey;
    }

    /**
     * Room writes the generated key back through this setter when it loads a row.
     */
    public void setInvoice_data_pkey(int invoice_data_pkey) {
        this.invoice_data_pkey = invoice_data_pkey;
    }

    public String getSaleID() {
        return saleID;
    }

    public void setSaleID(String saleID) {
        this.saleID = saleID;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public InvoiceCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(InvoiceCustomer customer) {
        this.customer = customer;
    }

    public List<SalseProduct> getProducts() {
        return products;
    }

    public void setProducts(List<SalseProduct> products) {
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

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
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

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getRegby() {
        return regby;
    }

    public void setRegby(String regby) {
        this.regby = regby;
    }
}
