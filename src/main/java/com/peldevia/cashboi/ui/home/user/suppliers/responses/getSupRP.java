package com.peldevia.cashboi.ui.home.user.suppliers.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.model.AddSupplier;

import java.util.List;

/**
 * Reply of the supplier list: the company's suppliers under "data".
 */
public class getSupRP {

    @SerializedName("data")
    @Expose
    private List<AddSupplier> data = null;

    public List<AddSupplier> getData() {
        return data;
    }
}
