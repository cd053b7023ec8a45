/*
 * Request body that wraps one Vauchar; Gson writes it as a JSON object with the single key
 * "voucher" holding the serialized Vauchar.
 */
package com.peldevia.cashboi.ui.home.vaucher.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.vaucher.network.model.Vauchar;

public class AddVauRQ {

    @SerializedName("voucher")
    @Expose
    private Vauchar voucher;

    public AddVauRQ(Vauchar voucher) {
        this.voucher = voucher;
    }

    public Vauchar getVoucher() {
        return voucher;
    }

    public void setVoucher(Vauchar voucher) {
        this.voucher = voucher;
    }
}
