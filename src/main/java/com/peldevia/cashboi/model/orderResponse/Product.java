/*
 * Package-private line item for an order, holding siName, sprice, tPrice, quantity and siid as
 * text with plain get/set pairs.
 */
package com.peldevia.cashboi.model.orderResponse;

class Product {
    private String siName;
    private String sprice;
    /**
     * Its accessors are getTPrice and setTPrice, with the t capitalised.
     */
    private String tPrice;
    /**
     * Stored as text, so quantity must be parsed before it is multiplied with a price.
     */
    private String quantity;
    private String siid;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String value) {
        this.quantity = value;
    }

    public String getSiid() {
        return siid;
    }

    public void setSiid(String value) {
        this.siid = value;
    }

    public String getSiName() {
        return siName;
    }

    public void setSiName(String siName) {
        this.siName = siName;
    }

    public String getSprice() {
        return sprice;
    }

    public void setSprice(String sprice) {
        this.sprice = sprice;
    }

    public String getTPrice() {
        return tPrice;
    }

    public void setTPrice(String value) {
        this.tPrice = value;
    }
}
