/*
 * Holds the company name, address and mobile of a purchase invoice as Gson reads them. There are
 * no setters, so values come only from the reply, and a missing key reads as null.
 */
package com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Company block of a purchase invoice.
 */
public class CompanyP {

    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }
}
