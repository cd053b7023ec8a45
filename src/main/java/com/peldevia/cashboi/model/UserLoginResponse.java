/*
 * Gson model of a login reply with an integer status, a token string and a UserLoginData payload.
 */
package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLoginResponse {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("data")
    @Expose
    private UserLoginData data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserLoginData getData() {
        return data;
    }

    public void setData(UserLoginData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A missing payload prints as null, for example "UserLoginResponse{status=1, token='t',
        // data=null}". The token is printed in full.
        return "UserLoginResponse{" +
            "status=" + status +
            ", token='" + token + '\'' +
            ", data=" + (data != null ? data.toString() : "null") +
            '}';
    }
}
