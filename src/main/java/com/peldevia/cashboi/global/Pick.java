package com.peldevia.cashboi.global;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.peldevia.cashboi.ui.md.MDToast;

/**
 * What a form takes from a pick: an id set when a suggestion or a button is tapped. Tapping a
 * suggestion replaces the field's text first and then calls its item click listener.
 */
public class Pick {

    /** Runs forget on each edit of the field's text, so a name typed over a tapped one drops its id. */
    public static void forgetOnEdit(TextView field, Runnable forget) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                forget.run();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Whether something was picked; if not, shows the message that asks for it. */
    public static boolean isMade(Context context, String picked, String message) {
        if (picked == null) {
            MDToast.makeText(context, message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
        return picked != null;
    }
}
