package com.peldevia.cashboi.ui.home.sales.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a saved or viewed sale, and of a saved quotation: the invoice under "data" and a
 * message text.
 */
public class InvoiceRP {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private InvoiceData data;

    public String getMessage() {
        return message;
    }

    public InvoiceData getData() {
        return data;
    }
}
