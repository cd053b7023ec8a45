/*
 * Collects a sale header through setters so Gson can write it as JSON. There is no constructor
 * with arguments and no getter, so values only go in. A setter that is never called leaves its
 * field null, and with Gson's default settings a null field is left out of the JSON. Every amount,
 * the discount and created_by are Strings, so the caller formats numbers as text before setting
 * them.
 */
package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Header of a POS sale request, written by Gson under "sale" in ModelPosSell. Amounts are text.
 */
public class Paynowbody {

    @SerializedName("company_id")
    @Expose
    private String company_id;
    @SerializedName("customer")
    @Expose
    private String customer;
    /**
     * The JSON key comes from the annotation, not the setter name, so settAmount and setpAmount
     * still write "tAmount" and "pAmount".
     */
    @SerializedName("tAmount")
    @Expose
    private String tAmount;
    @SerializedName("pAmount")
    @Expose
    private String pAmount;
    /**
     * Stored as given. Nothing here checks that it equals tAmount minus pAmount.
     */
    @SerializedName("dueamount")
    @Expose
    private String dueamount;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * Set on its own alongside discount and disAmount. This class does not derive any of the three
     * from the others.
     */
    @SerializedName("disType")
    @Expose
    private String disType;
    @SerializedName("disAmount")
    @Expose
    private String disAmount;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("created_by")
    @Expose
    private String created_by;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void settAmount(String tAmount) {
        this.tAmount = tAmount;
    }

    public void setpAmount(String pAmount) {
        this.pAmount = pAmount;
    }

    public void setDueamount(String dueamount) {
        this.dueamount = dueamount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDisType(String disType) {
        this.disType = disType;
    }

    public void setDisAmount(String disAmount) {
        this.disAmount = disAmount;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }
}
