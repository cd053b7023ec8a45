package com.peldevia.cashboi.ui.invoice.adapter;

/**
 * Row type of InvoiceAdapterz's second constructor. No value of it is read; the adapter shows
 * SalseProduct rows.
 */
public class Invoicemdel {
}
