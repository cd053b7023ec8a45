package com.peldevia.cashboi.ui.report.sale.model;

/**
 * Totals block of the sale report. No value of it is read.
 */
public class TotalSaleInfo {
}
