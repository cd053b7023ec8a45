/*
 * Builds the request body that sends one purchase together with its product lines; Gson writes
 * them under the keys purchase and products. The constructor and setters store the given
 * references as they are, so later changes to the passed list still show when the request is
 * serialized.
 */
package com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.purchasereq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.cashboi.recyclerView.model.Purchase;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;

import java.util.List;

public class PurchaseReq {

        @SerializedName("purchase")
        @Expose
        private Purchase purchase;
        @SerializedName("products")
        @Expose
        private List<ProductP> products = null;

        public PurchaseReq(Purchase purchase, List<ProductP> product){
            this.purchase=purchase;
            this.products=product;

        }

        public Purchase getPurchase() {
            return purchase;
        }

        public void setPurchase(Purchase purchase) {
            this.purchase = purchase;
        }

        public List<ProductP> getProducts() {
            return products;
        }

        public void setProducts(List<ProductP> products) {
            this.products = products;
        }

    }
