/*
 * Gson fills the customer's name, mobile and address from the invoice reply by their JSON keys;
 * there are no setters, and a key missing from the reply leaves its field null.
 */
package com.peldevia.cashboi.ui.home.sales.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Customer block of a sale invoice or quotation.
 */
public class InvoiceCustomer {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("address")
    @Expose
    private String address;

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
