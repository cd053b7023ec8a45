/*
 * Request body that bundles one quotation with its product lines. Gson writes the two fields under
 * the keys "quotation" and "products", and the constructor and setters store the given references
 * as they are.
 */
package com.peldevia.cashboi.ui.home.quotation.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;
import com.peldevia.cashboi.ui.home.quotation.model.Quotation;

import java.util.List;

public class QuoteRQ {
    @Expose
    @SerializedName("quotation")
    private Quotation quotation;
    @Expose
    @SerializedName("products")
    private List<ProductP> products = null;

    public QuoteRQ(Quotation quotation, List<ProductP> products) {
        this.quotation = quotation;
        this.products = products;
    }

    public Quotation getQuotation() {
        return quotation;
    }

    public void setQuotation(Quotation quotation) {
        this.quotation = quotation;
    }

    public List<ProductP> getProducts() {
        return products;
    }

    public void setProducts(List<ProductP> products) {
        this.products = products;
    }
}
