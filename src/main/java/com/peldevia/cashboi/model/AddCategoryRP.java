package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding a category. Status is a boxed Integer and is null when the key is missing.
 */
public class AddCategoryRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private AddCategory data;

    public Integer getStatus() {
        return status;
    }

    public AddCategory getData() {
        return data;
    }
}
