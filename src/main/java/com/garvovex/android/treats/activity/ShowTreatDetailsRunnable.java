/*
 * Loads the treat's merchant and the given venue into the store map's details fragment. On
 * Lollipop and later it then asks the details container's parent to fit system windows again.
 */
package com.garvovex.android.treats.activity;

import android.os.Build;

import com.garvovex.android.treats.util.SdkCheck;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.Venue;

class ShowTreatDetailsRunnable implements Runnable {
    final StoreMapActivity activity;
    final Treat treat;
    final Venue venue;

    ShowTreatDetailsRunnable(StoreMapActivity activity, Treat treat, Venue venue) {
        this.activity = activity;
        this.treat = treat;
        this.venue = venue;
    }

    @Override
    public void run() {
        activity.detailsFragment.getPresenter().loadStore(treat.getMerchant(), venue);

        // request a new inset dispatch
        if (SdkCheck.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            activity.detailsContainer.getParent().requestFitSystemWindows();
        }
    }
}
