package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding a department. Status is a boxed Integer and is null when the key is missing.
 */
public class AddDepartmentRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private AddDepartment data;
}
