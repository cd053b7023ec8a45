package com.peldevia.cashboi.ui.home.vaucher.network.rp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.vaucher.network.model.Particular;

import java.util.List;

/**
 * Reply of a voucher's lines: the particulars under "data".
 */
public class VauPatriRP {

    @SerializedName("data")
    @Expose
    private List<Particular> data = null;

    public List<Particular> getData() {
        return data;
    }
}
