package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of a POS sale request, written by Gson inside ModelPosSell. Every value is text.
 */
public class ModelPosSaleProdct {

    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("uprice")
    @Expose
    private String uprice;
    @SerializedName("tprice")
    @Expose
    private String tprice;

    public ModelPosSaleProdct(String pid, String quantity, String uprice, String tprice) {
        this.pid = pid;
        this.quantity = quantity;
        this.uprice = uprice;
        this.tprice = tprice;
    }
}
