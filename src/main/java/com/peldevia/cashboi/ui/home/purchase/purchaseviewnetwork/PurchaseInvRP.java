package com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a saved or viewed purchase: the purchase invoice under "data".
 */
public class PurchaseInvRP {

    @SerializedName("data")
    @Expose
    private DataP data;

    public DataP getData() {
        return data;
    }
}
