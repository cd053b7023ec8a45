/*
 * Carries the email of the account whose password is reset, and Gson writes it as the single key
 * "email".
 */
package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the password reset request.
 */
public class FPReq {

    @SerializedName("email")
    @Expose
    private String email;

    public FPReq(String email) {
        this.email = email;
    }
}
