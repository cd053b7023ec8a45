package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Service list reply. Status is a boxed Integer and is null when the key is missing.
 */
public class AllServiceRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private List<AllService> data;

    public List<AllService> getData() {
        return data;
    }
}
