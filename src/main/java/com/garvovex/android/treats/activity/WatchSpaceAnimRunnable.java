/*
 * Fades and slides in the title, the message and the spinning gem together. Each starts
 * transparent and 100 pixels lower, then animates to full opacity at its normal position.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import com.garvovex.android.treats.util.ViewUtils;

class WatchSpaceAnimRunnable implements Runnable {
    final NoTreatsInAreaActivity activity;

    WatchSpaceAnimRunnable(NoTreatsInAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (View view : new View[]{activity.watchThisSpaceTitle, activity.watchThisSpaceMessage, activity.spinningGem}) {
            // Start values are set before animating, so the views never show at their final state
            // first.
            view.setAlpha(0f);
            view.setTranslationY(100f);

            ViewUtils.resetView(view);

            view.animate().alpha(1f).translationY(0f);
        }
    }
}
