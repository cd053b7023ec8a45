/*
 * Gson fills one row per customer in the customer sale report, and the class has only getters.
 * totalAmount and totalPaid are strings for that customer, so they must be parsed before
 * subtracting; "1000" and "600" give 400 still open.
 */
package com.peldevia.cashboi.ui.report.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One customer row of the customer sale report. The totals are numeric text.
 */
public class Sales {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("totalPaid")
    @Expose
    private String totalPaid;

    public String getCustomerName() {
        return customerName;
    }

    /**
     * The customer's phone number as the server sends it.
     */
    public String getMobile() {
        return mobile;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPaid() {
        return totalPaid;
    }
}
