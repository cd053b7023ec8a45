package com.peldevia.cashboi.ui.home.vaucher.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a voucher: what it is for and its amount as text.
 */
public class Particular {

    @SerializedName("particular")
    @Expose
    private String particular;
    @SerializedName("amount")
    @Expose
    private String amount;

    public Particular(String particular, String amount) {
        this.particular = particular;
        this.amount = amount;
    }

    public String getParticular() {
        return particular;
    }

    public String getAmount() {
        return amount;
    }
}
