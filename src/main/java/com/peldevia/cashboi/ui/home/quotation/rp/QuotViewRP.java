package com.peldevia.cashboi.ui.home.quotation.rp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.quotation.model.QuotData;

/**
 * Reply of one quotation: the quotation under "data".
 */
public class QuotViewRP {

    @SerializedName("data")
    @Expose
    private QuotData data;

    public QuotData getData() {
        return data;
    }
}
