package com.peldevia.cashboi.ui.report.sale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the sale report: the report under "data".
 */
public class SaleReportRP {

    @SerializedName("data")
    @Expose
    private SaleData data;

    public SaleData getData() {
        return data;
    }
}
