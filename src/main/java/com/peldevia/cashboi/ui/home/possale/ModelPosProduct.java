package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of the POS product list. The image is only a file name under the upload folder.
 */
public class ModelPosProduct {

    @SerializedName("productID")
    @Expose
    private String productID;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("pprice")
    @Expose
    private String pprice;
    @SerializedName("image")
    @Expose
    private String image;

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getPprice() {
        return pprice;
    }

    public String getImage() {
        return image;
    }
}
