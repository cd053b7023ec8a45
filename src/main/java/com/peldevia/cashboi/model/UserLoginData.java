/*
 * Holds the user part of the login reply, and only Gson fills it, reading each field from the JSON
 * key in its annotation. Nothing in the class sets a field, so a key missing from the reply reads
 * as null through its getter. Here status is text, while the reply classes hold their status as a
 * boxed Integer. toString prints only the identity and company fields.
 */
package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User part of the login reply. otp, photo, upby and regby may be null or non-text, so they are
 * typed Object.
 */
public class UserLoginData {

    @SerializedName("compid")
    @Expose
    private String compid;
    @SerializedName("empid")
    @Expose
    private String empid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("compname")
    @Expose
    private String compname;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("regdate")
    @Expose
    private String regdate;
    /**
     * Typed as String, so a numeric status in the JSON comes in as its text and must be compared
     * as text, not as a number.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("update")
    @Expose
    private String update;
    @SerializedName("userrole")
    @Expose
    private String userrole;
    /**
     * Because it is typed Object, Gson gives null for JSON null, a String for text, a Double for a
     * number, and a map or list for an object or array. The same holds for photo, upby and regby.
     */
    @SerializedName("otp")
    @Expose
    private Object otp;
    @SerializedName("photo")
    @Expose
    private Object photo;
    @SerializedName("upby")
    @Expose
    private Object upby;
    @SerializedName("regby")
    @Expose
    private Object regby;

    public String getCompid() {
        return compid;
    }

    public String getEmpid() {
        return empid;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getCompname() {
        return compname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate() {
        return update;
    }

    public String getUserrole() {
        return userrole;
    }

    public Object getOtp() {
        return otp;
    }

    public Object getPhoto() {
        return photo;
    }

    public Object getUpby() {
        return upby;
    }

    public Object getRegby() {
        return regby;
    }

    @Override
    public String toString() {
        // Leaves out email, mobile, the dates and the Object fields, so a logged instance shows
        // only uid, name, company and role.
        return "UserLoginData{" +
            "uid='" + uid + '\'' +
            ", name='" + name + '\'' +
            ", compid='" + compid + '\'' +
            ", compname='" + compname + '\'' +
            ", userrole='" + userrole + '\'' +
            '}';
    }
}
