/*
 * Data-access contract for cart products: an insert, two delete operations (one taking a product,
 * one taking none) and a LiveData of all rows.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;

import com.peldevia.cashboi.model.AddProductToCart;

import java.util.List;

public interface AddProductToCartDao {
    void insertCartProduct(AddProductToCart productModel);

    void deleteAllCartProduct(AddProductToCart productModel);

    void deleteAllCartProduct();

    LiveData<List<AddProductToCart>> getAllCartProduct();

}
