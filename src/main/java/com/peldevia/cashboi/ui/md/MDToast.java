package com.peldevia.cashboi.ui.md;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast: a plain system Toast with the message. Callers pass the type as a constant or
 * as its raw value 0 to 3 (info, success, warning, error). Text toasts are drawn by the system, so
 * the type does not change how the toast looks.
 */
public class MDToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;

    private final Toast toast;

    private MDToast(Toast toast) {
        this.toast = toast;
    }

    public static MDToast makeText(Context context, CharSequence message, int duration, int type) {
        return new MDToast(Toast.makeText(context, message, duration));
    }

    public void show() {
        toast.show();
    }
}
