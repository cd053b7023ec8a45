/*
 * Holds the customer-ledger reply as Gson maps it from JSON: a status code, a report text, and
 * lists keyed cust, sale, voucher and return. The sale and voucher lists use the same models that
 * the ledger adapter shows. The cust and return lists stay as lists of Object, which Gson fills
 * with its generic maps and values. Any key absent from the JSON leaves its field null.
 */
package com.peldevia.cashboi.ui.home.reports.customer_ledger.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.sales.model.SalselistModel;
import com.peldevia.cashboi.ui.home.vaucher.network.model.VauInformation;

import java.util.List;

public class CustLedRP {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("report")
    @Expose
    private String report;
    @SerializedName("cust")
    @Expose
    private List<Object> cust = null;
    @SerializedName("sale")
    @Expose
    private List<SalselistModel> sale = null;
    @SerializedName("voucher")
    @Expose
    private List<VauInformation> voucher = null;
    /**
     * The JSON key return is a Java keyword, so the field is named _return and its accessors are
     * getReturn and setReturn.
     */
    @SerializedName("return")
    @Expose
    private List<Object> _return = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public List<Object> getCust() {
        return cust;
    }

    public void setCust(List<Object> cust) {
        this.cust = cust;
    }

    public List<SalselistModel> getSale() {
        return sale;
    }

    public void setSale(List<SalselistModel> sale) {
        this.sale = sale;
    }

    public List<VauInformation> getVoucher() {
        return voucher;
    }

    public void setVoucher(List<VauInformation> voucher) {
        this.voucher = voucher;
    }

    public List<Object> getReturn() {
        return _return;
    }

    public void setReturn(List<Object> _return) {
        this._return = _return;
    }
}
