package com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of a purchase or quotation. It is sent in requests and read back in invoice
 * replies. Every value is text; numbers in a reply are read as their text.
 */
public class ProductP {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("unitPrice")
    @Expose
    private String unitPrice;
    @SerializedName("subTotal")
    @Expose
    private String subTotal;

    /**
     * All arguments are strings, so keep to the order id, quantity, unit price, subtotal.
     */
    public ProductP(String productId, String quantity, String unitPrice, String subTotal) {
        this.productId = productId;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.subTotal = subTotal;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getSubTotal() {
        return subTotal;
    }
}
