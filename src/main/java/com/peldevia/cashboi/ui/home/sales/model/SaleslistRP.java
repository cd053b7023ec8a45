package com.peldevia.cashboi.ui.home.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the sales list: the company's sales under "data".
 */
public class SaleslistRP {

    @SerializedName("data")
    @Expose
    private List<SalselistModel> data = null;

    public List<SalselistModel> getData() {
        return data;
    }
}
