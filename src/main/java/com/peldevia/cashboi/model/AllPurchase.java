/*
 * Holds one purchase from the purchase list reply. Gson fills it by reflection, and it has no Room
 * mapping, constructor or setters. Values are read only through the getters, all as the reply's
 * text.
 */
package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Row of the purchase list. The amounts arrive as whole-number text.
 */
public class AllPurchase {

    @SerializedName("purchaseID")
    @Expose
    private String purchaseID;
    @SerializedName("purchaseDate")
    @Expose
    private String purchaseDate;
    @SerializedName("supplierName")
    @Expose
    private String supplierName;
    /**
     * The total and the paid amount arrive as separate text values, so a caller must parse both
     * before comparing them.
     */
    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;

    public String getPurchaseID() {
        return purchaseID;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPaidAmount() {
        return paidAmount;
    }
}
