package com.peldevia.cashboi.ui.home.vaucher.network.rp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.vaucher.network.model.AllVauData;

import java.util.List;

/**
 * Reply of the voucher list: the company's vouchers under "data".
 */
public class AllVauRP {

    @SerializedName("data")
    @Expose
    private List<AllVauData> data = null;

    public List<AllVauData> getData() {
        return data;
    }
}
