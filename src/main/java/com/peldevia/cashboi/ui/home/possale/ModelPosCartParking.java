package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of the parking cart: a vehicle category with its quantity and amount, all as text.
 */
public class ModelPosCartParking {

    @SerializedName("cpid")
    @Expose
    private String cpid;
    @SerializedName("vcname")
    @Expose
    private String vcname;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("uprice")
    @Expose
    private String uprice;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getCpid() {
        return cpid;
    }

    public String getVcname() {
        return vcname;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUprice() {
        return uprice;
    }

    public String getAmount() {
        return amount;
    }
}
