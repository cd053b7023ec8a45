/*
 * Wraps a list of OthersInvoiceItem records with a status code, both stored as given.
 */
package com.peldevia.cashboi.model.othersServiceList;

import java.util.List;

public class OthersInvoiceList {
    private List<OthersInvoiceItem> data;
    /**
     * A primitive long, so it reads 0 until set, never null.
     */
    private long status;

    public List<OthersInvoiceItem> getData() {
        return data;
    }

    public void setData(List<OthersInvoiceItem> value) {
        this.data = value;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long value) {
        this.status = value;
    }
}
