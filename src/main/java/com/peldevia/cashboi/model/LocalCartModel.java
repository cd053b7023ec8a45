package com.peldevia.cashboi.model;

/**
 * Line of the cart kept in SharedPreferences. No field of it is read.
 */
public class LocalCartModel {
}
