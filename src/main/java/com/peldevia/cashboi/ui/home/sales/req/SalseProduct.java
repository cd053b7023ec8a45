/*
 * One product line that Gson writes into the sale request and reads back from the invoice, and
 * that screens pass to each other as a Parcelable. The Parcel constructor reads the six fields in
 * exactly the order writeToParcel writes them, so adding a field means changing both in step.
 * listId is set only by Gson or from a Parcel, never by the public constructors.
 */
package com.peldevia.cashboi.ui.home.sales.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of a sale: sent in the sale request, read back in the invoice and passed
 * between screens as a Parcelable. Quantity is text, prices are numbers.
 */
public class SalseProduct implements Parcelable {

    @SerializedName("listId")
    @Expose
    private String listId;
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
    private Double unitPrice;
    @SerializedName("subTotal")
    @Expose
    private Double subTotal;

    /**
     * Leaves listId and productName null; a parcel of this object carries both as null strings.
     */
    public SalseProduct(String productId, String quantity, Double unitPrice, Double subTotal) {
        this.productId = productId;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.subTotal = subTotal;
    }

    /**
     * Leaves only listId null.
     */
    public SalseProduct(String productId, String productName, String quantity, Double unitPrice, Double subTotal) {
        this.productId = productId;
        this.productName = productName;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.subTotal = subTotal;
    }

    protected SalseProduct(Parcel in) {
        listId = in.readString();
        productId = in.readString();
        productName = in.readString();
        quantity = in.readString();
        // readValue returns null for a written null, so a missing price survives the round trip
        // instead of turning into 0.
        unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        subTotal = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild objects, so it has to stay public, static
     * and named CREATOR.
     */
    public static final Creator<SalseProduct> CREATOR = new Creator<SalseProduct>() {
        @Override
        public SalseProduct createFromParcel(Parcel in) {
            return new SalseProduct(in);
        }

        @Override
        public SalseProduct[] newArray(int size) {
            return new SalseProduct[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(listId);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(quantity);
        dest.writeValue(unitPrice);
        dest.writeValue(subTotal);
    }

    public String getListId() {
        return listId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public Double getSubTotal() {
        return subTotal;
    }
}
