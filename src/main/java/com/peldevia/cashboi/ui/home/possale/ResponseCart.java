package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the POS cart list: the lines of the user's cart under "data".
 */
public class ResponseCart {

    @SerializedName("data")
    @Expose
    private List<ModelPosCart> data = null;

    public List<ModelPosCart> getData() {
        return data;
    }
}
