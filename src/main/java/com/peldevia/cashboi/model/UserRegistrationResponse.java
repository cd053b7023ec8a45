package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to registration. Status is a boxed Integer and is null when the key is missing.
 */
public class UserRegistrationResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
}
