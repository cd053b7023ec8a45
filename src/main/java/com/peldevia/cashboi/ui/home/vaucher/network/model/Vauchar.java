/*
 * Outgoing voucher body. A caller fills it through the nine-argument constructor, or the
 * no-argument one plus setters, and sets it into AddVauRQ; Gson then writes each @Expose field
 * under its snake_case key. The constructor covers date, type, company, customer, account,
 * creator, lines and total. A debit voucher or supplier payment therefore also needs setCostId and
 * setEmployeeId, or setSupplierId, afterwards. There are no getters, so nothing in the app reads a
 * built voucher back.
 */
package com.peldevia.cashboi.ui.home.vaucher.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A voucher request, written by Gson under "voucher" in AddVauRQ. A credit voucher names a
 * customer, a debit voucher an expense type and employee, a supplier payment a supplier; fields
 * left null are not sent.
 */
public class Vauchar {

    @SerializedName("voucher_date")
    @Expose
    private String voucherDate;
    @SerializedName("voucher_type")
    @Expose
    private String voucherType;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("cost_id")
    @Expose
    private String costId;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("supplier_id")
    @Expose
    private String supplierId;
    /**
     * Goes with accountNo; the constructor sets both together.
     */
    @SerializedName("account_type")
    @Expose
    private String accountType;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("vouchers")
    @Expose
    private List<Particular> vouchers = null;
    /**
     * Sent as given, since nothing here adds up the Particular amounts; lines of "300" and "200"
     * need a total of "500" from the caller.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    /**
     * Starts with every field null; only the fields set afterwards end up in the JSON.
     */
    public Vauchar() {
    }

    /**
     * All but the list are strings, so keep to this order. The list is kept, not copied.
     */
    public Vauchar(String voucherDate, String voucherType, String companyId, String customerId, String accountType, String accountNo, String createdBy, List<Particular> vouchers, String totalAmount) {
        this.voucherDate = voucherDate;
        this.voucherType = voucherType;
        this.companyId = companyId;
        // The only party id the constructor takes, and it has no setter, so a credit voucher's
        // customer can be set only through the constructor.
        this.customerId = customerId;
        this.accountType = accountType;
        this.accountNo = accountNo;
        this.createdBy = createdBy;
        this.vouchers = vouchers;
        this.totalAmount = totalAmount;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setVouchers(List<Particular> vouchers) {
        this.vouchers = vouchers;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
