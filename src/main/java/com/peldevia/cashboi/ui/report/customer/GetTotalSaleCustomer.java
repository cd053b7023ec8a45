/*
 * Holds the customer report's grand totals as Gson reads them. Both stay strings, so any sum or
 * difference needs parsing first, and a missing key leaves null.
 */
package com.peldevia.cashboi.ui.report.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Grand totals of the customer sale report, as text.
 */
public class GetTotalSaleCustomer {

    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("totalPaid")
    @Expose
    private String totalPaid;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPaid() {
        return totalPaid;
    }
}
