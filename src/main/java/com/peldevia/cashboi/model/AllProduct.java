/*
 * Holds a product merged with its stock fields, both as a Room row of all_product_table and as an
 * element of the product list reply parsed by Gson. This table is separate from the product_table
 * that AddProduct uses, though both name their key product_pkey. Room builds rows through the
 * no-argument constructor and the setters. No @ColumnInfo appears, so every column is named after
 * its field, and renaming a field renames its column while its JSON key stays fixed. Quantities
 * and prices are all text as received. toString gives productName, so a list of these shows
 * product names.
 */
package com.peldevia.cashboi.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product with its stock row, kept in all_product_table and read from the product list reply.
 * totalPices is the stock quantity.
 */
@Entity(tableName = "all_product_table")
public class AllProduct {

    /**
     * Local key with no JSON mapping. It stays 0 on parsed objects, so Room assigns a new one when
     * each is inserted.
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
    /**
     * The stock fields below come from the same reply object as the product fields above.
     */
    @SerializedName("stockID")
    @Expose
    private String stockID;
    /**
     * A separate value from productName and productID, kept as received under the key product.
     */
    @SerializedName("product")
    @Expose
    private String product;
    /**
     * The field name repeats the JSON key spelling totalPices, and that spelling is also the
     * column name. Changing it breaks both the parse and existing queries.
     */
    @SerializedName("totalPices")
    @Expose
    private String totalPices;

    /**
     * Room builds rows through this constructor and then fills every field through the setters.
     */
    public AllProduct() {
    }

    public int getProduct_pkey() {
        return product_pkey;
    }

    public void setProduct_pkey(int product_pkey) {
        this.product_pkey = product_pkey;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPprice() {
        return pprice;
    }

    public void setPprice(String pprice) {
        this.pprice = pprice;
    }

    public String getSprice() {
        return sprice;
    }

    public void setSprice(String sprice) {
        this.sprice = sprice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSpstatus() {
        return spstatus;
    }

    public void setSpstatus(String spstatus) {
        this.spstatus = spstatus;
    }

    public String getRegby() {
        return regby;
    }

    public void setRegby(String regby) {
        this.regby = regby;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getUpby() {
        return upby;
    }

    public void setUpby(String upby) {
        this.upby = upby;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getStockID() {
        return stockID;
    }

    public void setStockID(String stockID) {
        this.stockID = stockID;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getTotalPices() {
        return totalPices;
    }

    public void setTotalPices(String totalPices) {
        this.totalPices = totalPices;
    }

    //the product name is the object's string form
    @Override
    public String toString() {
        // Returns null when the reply had no productName, and concatenation then shows the text
        // null.
        return productName;
    }
}
