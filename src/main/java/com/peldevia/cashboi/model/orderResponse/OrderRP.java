package com.peldevia.cashboi.model.orderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a service order. Status is a boxed Integer and is null when the key is missing.
 */
public class OrderRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private OrderData data;
}
