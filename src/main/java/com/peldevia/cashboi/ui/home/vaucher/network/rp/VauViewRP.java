/*
 * Gson maps the single-voucher reply onto this; getData returns the parsed VauInformation, or null
 * if the reply has no "data" object.
 */
package com.peldevia.cashboi.ui.home.vaucher.network.rp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.vaucher.network.model.VauInformation;

/**
 * Reply of one voucher: the voucher under "data".
 */
public class VauViewRP {

    @SerializedName("data")
    @Expose
    private VauInformation data;

    public VauInformation getData() {
        return data;
    }
}
