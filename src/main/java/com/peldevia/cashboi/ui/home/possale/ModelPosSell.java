/*
 * Request body for posting a sale: Gson writes the sale header under "sale" and the line items
 * under "products", with both fields filled by the constructor or the setters.
 */
package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelPosSell {

    @SerializedName("sale")
    @Expose
    private Paynowbody sale;

    /**
     * The constructor assigns products right after this null initializer, so the initializer has
     * no effect there; a null argument still leaves the list null.
     */
    @SerializedName("products")
    @Expose
    private List<ModelPosSaleProdct> products = null;

    public ModelPosSell(Paynowbody sale,List<ModelPosSaleProdct> products) {
        this.sale = sale;
        this.products = products;
    }

    public Paynowbody getSale() {
        return sale;
    }

    public void setSale(Paynowbody sale) {
        this.sale = sale;
    }

    public List<ModelPosSaleProdct> getProducts() {
        return products;
    }

    public void setProducts(List<ModelPosSaleProdct> products) {
        this.products = products;
    }
}
