package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding a customer. Status is a boxed Integer and is null when the key is missing.
 */
public class AddCustomerRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private AddCustomer data;

    public Integer getStatus() {
        return status;
    }
}
