package com.peldevia.cashboi.ui.home.possale;

/**
 * Reply of the cart add, update and delete calls. Callers only check the HTTP status, so no body
 * value is read.
 */
public class ResponsePos {
}
