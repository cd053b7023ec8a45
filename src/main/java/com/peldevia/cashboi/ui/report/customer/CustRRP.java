package com.peldevia.cashboi.ui.report.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the customer sale report: the report under "data".
 */
public class CustRRP {

    @SerializedName("data")
    @Expose
    private CustReportModel data;

    public CustReportModel getData() {
        return data;
    }
}
