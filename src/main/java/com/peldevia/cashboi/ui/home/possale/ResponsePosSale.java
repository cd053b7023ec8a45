package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a saved POS sale. "data" is the new sale id, or null when the key is absent.
 */
public class ResponsePosSale {

    @SerializedName("data")
    @Expose
    private Integer data;

    public Integer getData() {
        return data;
    }
}
