package com.garvovex.android.treats.activity;

import android.graphics.Color;

import com.garvovex.android.treats.util.ViewUtils;

/**
 * Ends the activation once the treat is redeemed: the spinner goes, the button's label comes
 * back, and the warning closes.
 */
class HideProgressRunnable implements Runnable {
    final ActivationWarningActivity activity;

    HideProgressRunnable(ActivationWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewUtils.hide(activity.loadingPb);
        // Setting the text white is what brings the label back; the label itself is not changed
        // here.
        activity.actionBtn.setTextColor(Color.WHITE);
        activity.finish();
    }
}
