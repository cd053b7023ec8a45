/*
 * Reacts to broadcasts by checking the active network. When there is none, it shows a toast and a
 * full-screen no-connection dialog; when a network is back, it shows a toast and dismisses that
 * dialog. haveNetwork does the check, and onReceive keeps the shown dialog in a field, so a later
 * broadcast on the same receiver instance can dismiss or replace it.
 */
package com.peldevia.cashboi.network;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.peldevia.cashboi.R;

public class NoInternetreciever extends BroadcastReceiver {

    /**
     * Holds the dialog shown for the last loss, and is null until a first loss is seen.
     */
    Dialog dialog;
    ProgressDialog pd;

    @Override
    public void onReceive(Context context, Intent intent) {
        pd = new ProgressDialog(context);
        try {
            if (haveNetwork(context)) {
                dialog.dismiss();
                Toast.makeText(context, "Internet Connected", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Internet Not Connected", Toast.LENGTH_SHORT).show();
                // A dialog of an earlier loss is still up: this one takes its place.
                if (dialog != null) dialog.dismiss();
                dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.dailog_nointernet);

                dialog.show();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Wi-Fi and mobile count as connected: an active Ethernet network sets neither flag, so
     * the result is false. A null ConnectivityManager also leaves both flags false.
     */
    public boolean haveNetwork(Context context) {
        boolean have_WIFI = false;
        boolean have_MobileData = false;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
            if (activeInfo != null) {
                if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    have_WIFI = true;
                }
                if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    have_MobileData = true;
                }
            } else {
                return false;
            }
        }
        return have_WIFI || have_MobileData;
    }

}
