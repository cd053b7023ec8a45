package com.peldevia.cashboi.ui.home.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the parking ticket list: the tickets under "data".
 */
public class TicketSaleListRP {

    @SerializedName("data")
    @Expose
    private List<TicketSaleListModel> data = null;

    public List<TicketSaleListModel> getData() {
        return data;
    }
}
