package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that checks the reset code sent to mobile.
 */
public class OtpVerifyReq {

    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public OtpVerifyReq(String otp, String mobile) {
        this.otp = otp;
        this.mobile = mobile;
    }
}
