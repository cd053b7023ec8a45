/*
 * Gson model for a supplier report holding a status code and one purchese object, with
 * totalpurchase and paid as strings.
 */
package com.peldevia.cashboi.model.Supplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Supplier_report_response {

    @SerializedName("purchese")
    @Expose
    public Purchese purchese;
    @SerializedName("status")
    @Expose
    public Integer status;

    public class Purchese {

        @SerializedName("totalpurchase")
        @Expose
        public String totalpurchase;
        @SerializedName("paid")
        @Expose
        public String paid;

    }
}
