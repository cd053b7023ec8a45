package com.peldevia.cashboi.ui.home.sales.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.sales.model.TicketSaleListModel;

/**
 * Reply of one parking ticket: the ticket under "data".
 */
public class TicketInvoiceRP {

    @SerializedName("data")
    @Expose
    private TicketSaleListModel data;

    public TicketSaleListModel getData() {
        return data;
    }
}
