package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the reset code check. data holds the uid of the account whose password is reset.
 * Status is a boxed Integer and is null when the key is missing.
 */
public class OtpVerifyResponse {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private Resdata data;

    public Integer getStatus() {
        return status;
    }

    public Resdata getData() {
        return data;
    }

    public static class Resdata {

        @SerializedName("uid")
        @Expose
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
