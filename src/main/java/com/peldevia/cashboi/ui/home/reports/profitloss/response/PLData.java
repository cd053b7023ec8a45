package com.peldevia.cashboi.ui.home.reports.profitloss.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profit and loss figures: the income side and the expense side.
 */
public class PLData {

    @SerializedName("income")
    @Expose
    private Income income;
    @SerializedName("expense")
    @Expose
    private Expense expense;

    public Income getIncome() {
        return income;
    }

    public Expense getExpense() {
        return expense;
    }
}
