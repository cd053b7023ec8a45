/*
 * Holds one row of the quotation list as Gson reads it. Every field, including both totals, is a
 * String, so whoever uses the numbers parses them, and with no setters the values come only from
 * the reply.
 */
package com.peldevia.cashboi.ui.home.quotation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the quotation list. qutid is the id used to open the quotation.
 */
public class QuotInfo {

    @SerializedName("qutid")
    @Expose
    private String qutid;
    /**
     * The key is camel case "quotationDate", while the single-quotation reply uses
     * "quotation_date" for the same date.
     */
    @SerializedName("quotationDate")
    @Expose
    private String quotationDate;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;
    @SerializedName("totalQuantity")
    @Expose
    private String totalQuantity;

    public String getQutid() {
        return qutid;
    }

    public String getQuotationDate() {
        return quotationDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }
}
