package com.peldevia.cashboi.ui.home.quotation.rp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.quotation.model.QuotInfo;

import java.util.List;

/**
 * Reply of the quotation list: the company's quotations under "data".
 */
public class QuotRP {

    @SerializedName("data")
    @Expose
    private List<QuotInfo> data = null;

    public List<QuotInfo> getData() {
        return data;
    }
}
