/*
 * Holds one quotation as Gson reads it. The company block reuses the sales request type Company,
 * the customer block uses the sales invoice type InvoiceCustomer, and the product lines reuse
 * ProductP from purchases. Changing any of those shared types therefore changes how this reply is
 * read.
 */
package com.peldevia.cashboi.ui.home.quotation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;
import com.peldevia.cashboi.ui.home.sales.req.Company;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceCustomer;

import java.util.List;

/**
 * One quotation as shown on its invoice: company and customer blocks, product lines and total.
 */
public class QuotData {

    /**
     * These keys are snake case, while the list row QuotInfo uses camel case keys for the same
     * kind of data.
     */
    @SerializedName("quotation_no")
    @Expose
    private String quotationNo;
    @SerializedName("quotation_date")
    @Expose
    private String quotationDate;
    @SerializedName("company")
    @Expose
    private Company company;
    @SerializedName("customer")
    @Expose
    private InvoiceCustomer customer;
    /**
     * Starts null and stays null when the reply has no "products" key, so callers check it before
     * iterating.
     */
    @SerializedName("products")
    @Expose
    private List<ProductP> products = null;
    /**
     * Text as sent. It is not summed from the product lines here.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    public String getQuotationNo() {
        return quotationNo;
    }

    public String getQuotationDate() {
        return quotationDate;
    }

    public Company getCompany() {
        return company;
    }

    public InvoiceCustomer getCustomer() {
        return customer;
    }

    public List<ProductP> getProducts() {
        return products;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
