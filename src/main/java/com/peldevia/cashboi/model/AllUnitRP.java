package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unit list reply. Status is a boxed Integer and is null when the key is missing.
 */
public class AllUnitRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private List<AllUnit> data;

    public List<AllUnit> getData() {
        return data;
    }
}
