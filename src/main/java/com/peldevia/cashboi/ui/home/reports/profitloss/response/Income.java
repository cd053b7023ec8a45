/*
 * Gson data holder that maps the JSON keys sale_amount and credit_voucher onto two Integer fields,
 * with plain getters and setters.
 */
package com.peldevia.cashboi.ui.home.reports.profitloss.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Income {

    /**
     * Stays null when the reply omits the key, so check before unboxing.
     */
    @SerializedName("sale_amount")
    @Expose
    private Integer saleAmount;
    @SerializedName("credit_voucher")
    @Expose
    private Integer creditVoucher;

    public Integer getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(Integer saleAmount) {
        this.saleAmount = saleAmount;
    }

    public Integer getCreditVoucher() {
        return creditVoucher;
    }

    public void setCreditVoucher(Integer creditVoucher) {
        this.creditVoucher = creditVoucher;
    }

}
