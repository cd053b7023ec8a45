/*
 * Holds one cart line as Gson reads it from the cart list reply. All six fields are Strings, so
 * callers must parse quantity and prices before doing arithmetic, and any key missing from the
 * reply reads as null.
 */
package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of the server-side POS cart. Quantity and prices arrive as text.
 */
public class ModelPosCart {

    @SerializedName("cpid")
    @Expose
    private String cpid;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("uprice")
    @Expose
    private String uprice;
    /**
     * Kept exactly as the server sent it. This class neither computes it from quantity times
     * uprice nor checks it against them.
     */
    @SerializedName("tprice")
    @Expose
    private String tprice;

    public String getCpid() {
        return cpid;
    }

    public String getPid() {
        return pid;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUprice() {
        return uprice;
    }

    public String getTprice() {
        return tprice;
    }
}
