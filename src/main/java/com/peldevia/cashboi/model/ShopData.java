package com.peldevia.cashboi.model;

/**
 * Row of the shop (sub category) list. No field of it is read.
 */
public class ShopData {
}
