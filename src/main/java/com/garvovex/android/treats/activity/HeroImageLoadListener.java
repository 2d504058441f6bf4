package com.garvovex.android.treats.activity;

import android.view.View;

/**
 * Spins the gem again when the screen comes back with an interest already picked, since stopping
 * the screen cancels the spin.
 */
class HeroImageLoadListener implements Runnable {
    final NoTreatsInAreaActivity activity;

    HeroImageLoadListener(NoTreatsInAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Visible means an interest was picked and its picture shown; otherwise no spin is
        // started.
        if (activity.heroImage.getVisibility() == View.VISIBLE) {
            activity.startGemSpin();
        }
    }
}
