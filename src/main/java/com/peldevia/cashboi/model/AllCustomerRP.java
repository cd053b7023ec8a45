package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Customer list reply. Status is a boxed Integer and is null when the key is missing.
 */
public class AllCustomerRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private List<AddCustomer> data;

    public List<AddCustomer> getData() {
        return data;
    }
}
