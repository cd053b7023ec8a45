package com.peldevia.cashboi.ui.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the employee's collection for today: the amount under "data", as text.
 */
public class TodayCollectionRP {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
