/*
 * Stand-in for the install-attribution SDK's receiver com.mobileapptracker.Tracker (an ad
 * service), because that SDK and its service cannot be had here. A plain receiver: it keeps the
 * install referrer of an INSTALL_REFERRER broadcast in its own preferences, where the SDK keeps it
 * for its attribution report; nothing is sent anywhere.
 */
package com.mobileapptracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Tracker extends BroadcastReceiver {
    static final String PREFERENCES = "com.mobileapptracking";
    static final String INSTALL_REFERRER = "install_referrer";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            return;
        }
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                    .edit()
                    .putString(INSTALL_REFERRER, referrer)
                    .apply();
        }
    }
}
