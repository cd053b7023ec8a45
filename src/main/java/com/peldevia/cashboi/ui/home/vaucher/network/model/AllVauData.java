package com.peldevia.cashboi.ui.home.vaucher.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the voucher list. vuid is the id used to open the voucher, invoice is its number.
 */
public class AllVauData {

    @SerializedName("vuid")
    @Expose
    private String vuid;
    @SerializedName("invoice")
    @Expose
    private String invoice;
    @SerializedName("vauchertype")
    @Expose
    private String vauchertype;
    @SerializedName("voucherdate")
    @Expose
    private String voucherdate;
    @SerializedName("totalamount")
    @Expose
    private String totalamount;

    public String getVuid() {
        return vuid;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getVauchertype() {
        return vauchertype;
    }

    public String getVoucherdate() {
        return voucherdate;
    }

    public String getTotalamount() {
        return totalamount;
    }
}
