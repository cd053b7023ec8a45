/*
 * Carries one record of an other-services invoice list, with customer and account references,
 * category and sub-category ids, amounts, dates and who registered it. All nineteen fields are
 * Strings reached through plain get/set pairs, with no validation and no derived values.
 */
package com.peldevia.cashboi.model.othersServiceList;

public class OthersInvoiceItem {

    private String custid;
    private String ssid;
    private String catID;
    private String subCatid;
    private String regby;
    /**
     * Dates are kept as raw text and never parsed here.
     */
    private String regdate;
    private String accountNo;
    private String accountType;
    /**
     * customerName and cusName are separate fields, and setting one leaves the other unchanged, so
     * a caller reading a name must use whichever one was filled.
     */
    private String customerName;
    private String compid;
    private String ssCode;
    /**
     * due, amount and pAmount are stored independently as text, and nothing here ties them
     * together. A change to one does not adjust the others, and each needs parsing before
     * arithmetic.
     */
    private String due;
    private String amount;
    private String cusName;
    private String note;
    private String empid;
    private String pAmount;
    private String ssDate;
    private String update;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String value) {
        this.empid = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String value) {
        this.note = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String value) {
        this.cusName = value;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String value) {
        this.accountType = value;
    }

    public String getSubCatid() {
        return subCatid;
    }

    public void setSubCatid(String value) {
        this.subCatid = value;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String value) {
        this.update = value;
    }

    /**
     * The ssid accessors are spelled getssid and setssid, all lowercase after get and set.
     */
    public String getssid() {
        return ssid;
    }

    public void setssid(String value) {
        this.ssid = value;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String value) {
        this.customerName = value;
    }

    public String getCatID() {
        return catID;
    }

    public void setCatID(String value) {
        this.catID = value;
    }

    /**
     * pAmount is reached through getPAmount and setPAmount.
     */
    public String getPAmount() {
        return pAmount;
    }

    public void setPAmount(String value) {
        this.pAmount = value;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String value) {
        this.compid = value;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String value) {
        this.due = value;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String value) {
        this.accountNo = value;
    }

    /**
     * custid and the customer names are held apart, and nothing here checks that they refer to the
     * same customer.
     */
    public String getCustid() {
        return custid;
    }

    public void setCustid(String value) {
        this.custid = value;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String value) {
        this.regdate = value;
    }

    public String getSsDate() {
        return ssDate;
    }

    public void setSsDate(String value) {
        this.ssDate = value;
    }

    public String getRegby() {
        return regby;
    }

    public void setRegby(String value) {
        this.regby = value;
    }

    public String getSsCode() {
        return ssCode;
    }

    public void setSsCode(String value) {
        this.ssCode = value;
    }
}
