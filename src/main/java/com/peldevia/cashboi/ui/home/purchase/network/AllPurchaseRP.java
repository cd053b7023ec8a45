package com.peldevia.cashboi.ui.home.purchase.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.model.AllPurchase;

import java.util.List;

/**
 * Reply of the purchase list: the company's purchases under "data".
 */
public class AllPurchaseRP {

    @SerializedName("data")
    @Expose
    private List<AllPurchase> data = null;

    public List<AllPurchase> getData() {
        return data;
    }
}
