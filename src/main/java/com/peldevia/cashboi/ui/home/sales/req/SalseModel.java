/*
 * Bundles one Salse and its list of SalseProduct under the JSON keys "sale" and "products", so
 * both are serialized together as a single object.
 */
package com.peldevia.cashboi.ui.home.sales.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalseModel {

    @Expose
    @SerializedName("sale")
    private Salse sale;

    /**
     * The constructor overwrites this null start value, so products is null only if a null list is
     * passed in or set later.
     */
    @Expose
    @SerializedName("products")
    private List<SalseProduct> products = null;

    public SalseModel(Salse salse, List<SalseProduct> salseProductList) {
        this.sale = salse;
        this.products = salseProductList;
    }

    public Salse getSale() {
        return sale;
    }

    public void setSale(Salse sale) {
        this.sale = sale;
    }

    public List<SalseProduct> getProducts() {
        return products;
    }

    public void setProducts(List<SalseProduct> products) {
        this.products = products;
    }
}
