/*
 * Groups a cart item list with a stored item count and total amount. The totals are plain fields
 * that are never computed from the list, so whoever changes the list must update them too.
 */
package com.peldevia.cashboi.model;

import java.util.ArrayList;

public class LocalCartData {

    /**
     * Starts empty and 0, so a default instance is a valid empty cart.
     */
    ArrayList<LocalCartModel> localCartArrayList = new ArrayList<>();
    int totalItem=0;
    double totalAmount=0;

    public LocalCartData() {
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show here.
     */
    public LocalCartData(ArrayList<LocalCartModel> localCartArrayList, int totalItem, double totalAmount) {
        this.localCartArrayList = localCartArrayList;
        this.totalItem = totalItem;
        this.totalAmount = totalAmount;
    }

    public ArrayList<LocalCartModel> getLocalCartArrayList() {
        return localCartArrayList;
    }

    public void setLocalCartArrayList(ArrayList<LocalCartModel> localCartArrayList) {
        this.localCartArrayList = localCartArrayList;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
