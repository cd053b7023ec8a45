/*
 * Holds the supplier name, mobile and address of a purchase invoice, filled only by Gson from the
 * reply. The getters return the text as read, or null when a key is absent.
 */
package com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Supplier block of a purchase invoice.
 */
public class SupplierP {

    @SerializedName("supplierName")
    @Expose
    private String supplierName;
    /**
     * Uses the same key as the company block's mobile, but each sits in its own JSON object, so
     * the two do not clash.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("address")
    @Expose
    private String address;

    public String getSupplierName() {
        return supplierName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
