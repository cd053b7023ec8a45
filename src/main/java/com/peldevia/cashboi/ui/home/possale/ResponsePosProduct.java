package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the POS product list: the company's products under "data".
 */
public class ResponsePosProduct {

    @SerializedName("data")
    @Expose
    private List<ModelPosProduct> data = null;

    public List<ModelPosProduct> getData() {
        return data;
    }
}
