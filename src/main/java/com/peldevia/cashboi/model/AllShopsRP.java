package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shop (sub category) list reply. Status is a boxed Integer and is null when the key is missing.
 */
public class AllShopsRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private List<ShopData> data;

    public List<ShopData> getData() {
        return data;
    }
}
