/*
 * Describes a product that Gson fills from the add product reply and that Room reads through its
 * getters to write into product_table. There is no constructor and there are no setters. Gson sets
 * the private fields by reflection. The columns take the field names, since no @ColumnInfo renames
 * them. All prices, codes and ids are kept as the reply's text.
 */
package com.peldevia.cashboi.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product row of product_table. Only inserted, never read back.
 */
@Entity(tableName = "product_table")
public class AddProduct {

    /**
     * Never set by Gson or by any code here, so it stays 0, and autoGenerate lets Room assign the
     * key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int product_pkey;
    @SerializedName("productID")
    @Expose
    private String productID;
    @SerializedName("compid")
    @Expose
    private String compid;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productcode")
    @Expose
    private String productcode;
    @SerializedName("categoryID")
    @Expose
    private String categoryID;
    @SerializedName("unit")
    @Expose
    private String unit;
    /**
     * Both prices stay text as received, so any sum or comparison needs a parse first.
     */
    @SerializedName("pprice")
    @Expose
    private String pprice;
    @SerializedName("sprice")
    @Expose
    private String sprice;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Kept as received. No code here reads meaning into it.
     */
    @SerializedName("spstatus")
    @Expose
    private String spstatus;
    @SerializedName("regby")
    @Expose
    private String regby;
    @SerializedName("regdate")
    @Expose
    private String regdate;
    @SerializedName("upby")
    @Expose
    private String upby;
    @SerializedName("update")
    @Expose
    private String update;

    public int getProduct_pkey() {
        return product_pkey;
    }

    public String getProductID() {
        return productID;
    }

    public String getCompid() {
        return compid;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductcode() {
        return productcode;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getUnit() {
        return unit;
    }

    public String getPprice() {
        return pprice;
    }

    public String getSprice() {
        return sprice;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getSpstatus() {
        return spstatus;
    }

    public String getRegby() {
        return regby;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getUpby() {
        return upby;
    }

    public String getUpdate() {
        return update;
    }
}
