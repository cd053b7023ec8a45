package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unit row of the server unit list.
 */
public class AllUnit {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("unitName")
    @Expose
    private String unitName;

    public String getId() {
        return id;
    }

    //the unit name is the object's string form
    @Override
    public String toString() {
        return unitName;
    }
}
