package com.peldevia.cashboi.ui.home.settings.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.model.AddCategory;

import java.util.List;

/**
 * Reply of the category list: the company's categories under "data".
 */
public class CategoryRP {

    @SerializedName("data")
    @Expose
    private List<AddCategory> data = null;

    public List<AddCategory> getData() {
        return data;
    }
}
