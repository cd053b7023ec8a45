package com.peldevia.cashboi.model;

/**
 * Cart row handed to AddProductToCartDao. No field of it is read.
 */
public class AddProductToCart {
}
