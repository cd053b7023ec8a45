package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding an expense type. Status is a boxed Integer and is null when the key is missing.
 */
public class AddExpenseRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private AddExpense data;

    public AddExpense getData() {
        return data;
    }
}
