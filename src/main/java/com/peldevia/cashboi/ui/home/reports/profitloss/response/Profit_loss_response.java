/*
 * Gson model for a profit-and-loss reply: a numeric status, one nested object per category that
 * each carries a single total, and a report string. All fields are public, so readers access them
 * directly rather than through accessors.
 */
package com.peldevia.cashboi.ui.home.reports.profitloss.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profit_loss_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("sale")
    @Expose
    public Sale sale;
    /**
     * Named _return because return is a Java keyword; the annotation still binds it to the JSON
     * key return.
     */
    @SerializedName("return")
    @Expose
    public Return _return;
    @SerializedName("purchase")
    @Expose
    public Purchase purchase;
    @SerializedName("dvoucher")
    @Expose
    public Dvoucher dvoucher;
    @SerializedName("cvoucher")
    @Expose
    public Cvoucher cvoucher;
    @SerializedName("empp")
    @Expose
    public Empp empp;
    @SerializedName("svoucher")
    @Expose
    public Svoucher svoucher;
    @SerializedName("report")
    @Expose
    public String report;

    public class Empp {

        /**
         * Totals arrive as text, so any arithmetic on them needs parsing first, and a missing key
         * leaves the field null.
         */
        @SerializedName("total")
        @Expose
        public String total;

    }

    public class Cvoucher {

        @SerializedName("total")
        @Expose
        public String total;

    }

    public class Dvoucher {

        @SerializedName("total")
        @Expose
        public String total;

    }

    public class Purchase {

        @SerializedName("total")
        @Expose
        public String total;

    }

    public class Return {

        @SerializedName("total")
        @Expose
        public String total;

    }

    public class Sale {

        @SerializedName("total")
        @Expose
        public String total;

    }

    public class Svoucher {

        @SerializedName("total")
        @Expose
        public String total;

    }
}
