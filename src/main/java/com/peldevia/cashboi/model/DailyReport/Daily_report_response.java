/*
 * Gson model for a daily summary. Each category (return, purchase, sale, empp and three voucher
 * kinds) arrives as a small object holding one total, next to a status code and a flat pamount
 * figure.
 */
package com.peldevia.cashboi.model.DailyReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Daily_report_response {

    /**
     * The field is named _return because return is a Java keyword; the JSON key stays "return".
     */
    @SerializedName("return")
    @Expose
    public Return _return;
    @SerializedName("purchase")
    @Expose
    public Purchase purchase;
    @SerializedName("sale")
    @Expose
    public Sale sale;
    @SerializedName("status")
    @Expose
    public Integer status;

    /**
     * Unlike the other totals, pamount is a bare number at the top level rather than a number
     * wrapped in an object.
     */
    @SerializedName("pamount")
    @Expose
    public Double pamount;

    @SerializedName("empp")
    @Expose
    public Empp empp;

    public class Sale {

        @SerializedName("total")
        @Expose
        public Double total;

    }

    public class Return {

        @SerializedName("total")
        @Expose
        public Double total;

    }

    public class Purchase {

        @SerializedName("total")
        @Expose
        public Double total;

    }

    public class Empp {

        @SerializedName("total")
        @Expose
        public Double total;

    }
    /**
     * A category object missing from the reply leaves its field null, so reading .total needs a
     * null check first, and so does unboxing that Double.
     */
    @SerializedName("cvoucher")
    @Expose
    public Cvoucher cvoucher;
    @SerializedName("dvoucher")
    @Expose
    public Dvoucher dvoucher;
    @SerializedName("svoucher")
    @Expose
    public Svoucher svoucher;

    public class Svoucher {

        @SerializedName("total")
        @Expose
        public Double total;

    }
    public class Cvoucher {

        @SerializedName("total")
        @Expose
        public Double total;

    }
    public class Dvoucher {

        @SerializedName("total")
        @Expose
        public Double total;

    }

}
