package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Product list reply. Status is a boxed Integer and is null when the key is missing.
 */
public class AllProductRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private List<AllProduct> data;

    public List<AllProduct> getData() {
        return data;
    }
}
