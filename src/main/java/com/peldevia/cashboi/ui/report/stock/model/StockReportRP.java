package com.peldevia.cashboi.ui.report.stock.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the stock report: one row per product under "data".
 */
public class StockReportRP {

    @SerializedName("data")
    @Expose
    private List<StockReportModel> data = null;

    public List<StockReportModel> getData() {
        return data;
    }
}
