/*
 * Declares an empty public class in this package, with no fields, methods or state.
 */
package com.peldevia.cashboi.ui.home.purchase.adpurnet;

public class AddPurRP {
}
