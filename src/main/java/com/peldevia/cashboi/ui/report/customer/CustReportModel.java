/*
 * Gson model of the customer report response. The JSON keys get_total_sale_customer, customer and
 * sales map onto the three fields through @SerializedName. @Expose marks each field for reading
 * and writing when Gson is configured to require that annotation.
 */
package com.peldevia.cashboi.ui.report.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustReportModel {

    @SerializedName("get_total_sale_customer")
    @Expose
    private GetTotalSaleCustomer getTotalSaleCustomer;
    @SerializedName("customer")
    @Expose
    private String customer;
    /**
     * Starts as null, so a response without a "sales" key leaves getSales returning null.
     */
    @SerializedName("sales")
    @Expose
    private List<Sales> sales = null;

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }


    public GetTotalSaleCustomer getGetTotalSaleCustomer() {
        return getTotalSaleCustomer;
    }

    public void setGetTotalSaleCustomer(GetTotalSaleCustomer getTotalSaleCustomer) {
        this.getTotalSaleCustomer = getTotalSaleCustomer;
    }

    public List<Sales> getSales() {
        return sales;
    }

    public void setSales(List<Sales> sales) {
        this.sales = sales;
    }
}
