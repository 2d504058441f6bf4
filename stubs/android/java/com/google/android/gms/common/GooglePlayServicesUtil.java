/*
 * Stand-in for play-services-base's GooglePlayServicesUtil (Google Play services' availability
 * check). Play services is a service of the device, which the Robolectric host does not have; here
 * the maps stand-in in stubs/ plays its part, so the check finds it available. play-services-base
 * may not be added next to this stand-in.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.R;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    /** The maps stand-in is always there, so Play services counts as available. */
    public static int isGooglePlayServicesAvailable(Context context) {
        // Ignores context; the real check inspects the device and may fail.
        return ConnectionResult.SUCCESS;
    }

    /** No dialog for SUCCESS; otherwise one that tells of the trouble. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        return new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.common_google_play_services_unknown_issue, appName))
                .create();
    }
}
