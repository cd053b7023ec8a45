package com.peldevia.cashboi.ui.home.user.suppliers.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Validation messages of a rejected supplier, one per request field. A field without a problem
 * stays null.
 */
public class RPError {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("compname")
    @Expose
    private String compname;
    @SerializedName("email")
    @Expose
    private String email;

    public String getMobile() {
        return mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompname() {
        return compname;
    }

    public String getEmail() {
        return email;
    }
}
