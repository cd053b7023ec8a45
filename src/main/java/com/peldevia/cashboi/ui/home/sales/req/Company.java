package com.peldevia.cashboi.ui.home.sales.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Company block of a sale invoice or quotation. The logo is only a file name under the company
 * upload folder.
 */
public class Company {

    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("com_address")
    @Expose
    private String com_address;
    @SerializedName("logo")
    @Expose
    private String logo;

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCom_address() {
        return com_address;
    }

    public String getLogo() {
        return logo;
    }
}
