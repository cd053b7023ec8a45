package com.peldevia.cashboi.ui.home.reports.profitloss.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the profit and loss report: the figures under "data".
 */
public class ProfitlossRP {

    @SerializedName("data")
    @Expose
    private PLData data;

    public PLData getData() {
        return data;
    }
}
