package com.peldevia.cashboi.global;

import android.graphics.Bitmap;

import sunmi.printer.PrinterStandIn;

/**
 * One shared handle on the built-in receipt printer. Nothing in the app connects it first, so the
 * printer is taken on the first getInstance().
 */
public class SunmiPrintHelper {

    private static SunmiPrintHelper instance;

    private final PrinterStandIn printer = new PrinterStandIn();

    private SunmiPrintHelper() {
    }

    public static synchronized SunmiPrintHelper getInstance() {
        if (instance == null) {
            instance = new SunmiPrintHelper();
        }
        return instance;
    }

    /**
     * True when the printer holds black-label paper, where a receipt image must not be printed.
     */
    public boolean isBlackLabelMode() {
        return printer.isBlackLabelMode();
    }

    /**
     * Prints the bitmap as one page. The only caller passes orientation 0, the bitmap as it is,
     * which is the only way the printer prints.
     */
    public void printBitmap(Bitmap bitmap, int orientation) {
        printer.printBitmap(bitmap);
    }
}
