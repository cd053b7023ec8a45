/*
 * Gson model of a category whose JSON keys come from the @SerializedName annotations. It has
 * no-arg, two-argument and full constructors, plus accessors for every field. cat_pkey has no
 * annotation: a Gson built to require @Expose skips it, and any other Gson maps it under its field
 * name.
 */
package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCategory {

    private int cat_pkey;
    @SerializedName("categoryID")
    @Expose
    private String categoryID;
    @SerializedName("compid")
    @Expose
    private String compid;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("fpShow")
    @Expose
    private String fpShow;
    @SerializedName("status")
    @Expose
    private String status;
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

    public AddCategory() {
    }

    /**
     * Only the ID and name are set; every other String field stays null.
     */
    public AddCategory(String categoryID,String categoryName) {
        this.categoryID = categoryID;
        this.categoryName = categoryName;
    }

    public AddCategory(String categoryID, String compid, String categoryName, String fpShow, String status, String regby, String regdate, String upby, String update) {
        this.categoryID = categoryID;
        this.compid = compid;
        this.categoryName = categoryName;
        this.fpShow = fpShow;
        this.status = status;
        this.regby = regby;
        this.regdate = regdate;
        this.upby = upby;
        this.update = update;
    }

    /**
     * Plain int, so it reads 0 until setCat_pkey is called.
     */
    public int getCat_pkey() {
        return cat_pkey;
    }

    public void setCat_pkey(int cat_pkey) {
        this.cat_pkey = cat_pkey;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getFpShow() {
        return fpShow;
    }

    public void setFpShow(String fpShow) {
        this.fpShow = fpShow;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    //the category name is the object's string form
    @Override
    public String toString() {
        // Returns null when the name was never set, for example after the no-arg constructor. Any
        // view that shows the object through toString shows only the name.
        return categoryName;
    }
}
