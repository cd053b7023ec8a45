package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Expense type list reply for vouchers. Status is a boxed Integer and is null when the key is missing.
 */
public class GetExpenseListRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private List<AddExpense> data;

    public List<AddExpense> getData() {
        return data;
    }
}
