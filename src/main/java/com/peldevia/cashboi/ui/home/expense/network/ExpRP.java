package com.peldevia.cashboi.ui.home.expense.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.expense.model.Expdata;

import java.util.List;

/**
 * Expense type list reply. Status is a boxed Integer and is null when the key is missing.
 */
public class ExpRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private List<Expdata> data;

    public List<Expdata> getData() {
        return data;
    }
}
