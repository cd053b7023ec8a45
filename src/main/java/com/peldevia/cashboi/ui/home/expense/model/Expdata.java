/*
 * Holds one expense type as Gson reads it from the list reply, with every field as text, including
 * status and both dates. The class has no getters or setters, so no value is read back in Java.
 */
package com.peldevia.cashboi.ui.home.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Expense type row of the expense list reply.
 */
public class Expdata {

    @SerializedName("ct_id")
    @Expose
    private String ctId;
    @SerializedName("compid")
    @Expose
    private String compid;
    /**
     * The key is camel case, unlike "ct_id" beside it. Each annotation must match the reply's
     * spelling exactly, or the field stays null.
     */
    @SerializedName("costName")
    @Expose
    private String costName;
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
}
