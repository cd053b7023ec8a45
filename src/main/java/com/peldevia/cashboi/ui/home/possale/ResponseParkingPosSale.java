package com.peldevia.cashboi.ui.home.possale;

/**
 * Reply of a saved parking ticket sale. No body value is read.
 */
public class ResponseParkingPosSale {
}
