/*
 * Gson envelope for an add-supplier reply, holding an integer status, an AddSupplier payload and
 * an RPError.
 */
package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.user.suppliers.responses.RPError;

public class AddSupplierRP {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private AddSupplier data;

    /**
     * Left null by Gson when the reply has no "error" key, just as data is when "data" is missing.
     */
    @SerializedName("error")
    @Expose
    private RPError error;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public AddSupplier getData() {
        return data;
    }

    public void setData(AddSupplier data) {
        this.data = data;
    }

    public RPError getError() {
        return error;
    }

    public void setError(RPError error) {
        this.error = error;
    }
}
