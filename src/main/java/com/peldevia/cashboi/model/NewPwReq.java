package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that sets the new password of the user uid. The two passwords are sent as typed.
 */
public class NewPwReq {

    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("confirm_password")
    @Expose
    private String confirmPassword;
    @SerializedName("uid")
    @Expose
    private String uid;

    public NewPwReq(String password, String confirmPassword, String uid) {
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.uid = uid;
    }
}
