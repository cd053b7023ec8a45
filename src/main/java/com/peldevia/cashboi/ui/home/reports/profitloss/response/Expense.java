/*
 * Gson data holder for the expense side of a profit-and-loss reply. Each field is filled from the
 * JSON key named in its annotation, and the getters and setters do nothing but read and write
 * those fields.
 */
package com.peldevia.cashboi.ui.home.reports.profitloss.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Expense {

    /**
     * Boxed Integer rather than int, so a key missing from the JSON leaves the field null; a
     * caller that unboxes any of these four values must check for null first.
     */
    @SerializedName("purchase_amount")
    @Expose
    private Integer purchaseAmount;
    @SerializedName("debit_voucher")
    @Expose
    private Integer debitVoucher;
    @SerializedName("customer_pay")
    @Expose
    private Integer customerPay;
    @SerializedName("supplier_pay")
    @Expose
    private Integer supplierPay;

    public Integer getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(Integer purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public Integer getDebitVoucher() {
        return debitVoucher;
    }

    public void setDebitVoucher(Integer debitVoucher) {
        this.debitVoucher = debitVoucher;
    }

    public Integer getCustomerPay() {
        return customerPay;
    }

    public void setCustomerPay(Integer customerPay) {
        this.customerPay = customerPay;
    }

    public Integer getSupplierPay() {
        return supplierPay;
    }

    public void setSupplierPay(Integer supplierPay) {
        this.supplierPay = supplierPay;
    }

}
