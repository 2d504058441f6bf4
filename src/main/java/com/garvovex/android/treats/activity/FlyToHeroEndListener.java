/*
 * Finishes the flight started by FlyToHeroRunnable. It resets the hero image, removes the
 * temporary flying copy from the root container, then starts the gem spin.
 */
package com.garvovex.android.treats.activity;

import android.animation.Animator;
import android.widget.ImageView;

import com.garvovex.android.treats.util.AnimationListenerAdapter;
import com.garvovex.android.treats.util.ViewUtils;

class FlyToHeroEndListener extends AnimationListenerAdapter {
    final FlyToHeroRunnable flyRunnable;
    final ImageView flyImage;

    FlyToHeroEndListener(FlyToHeroRunnable flyRunnable, ImageView flyImage) {
        this.flyRunnable = flyRunnable;
        this.flyImage = flyImage;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.resetView(flyRunnable.activity.heroImage);
        // Each run of FlyToHeroRunnable adds one ImageView, so removing it here keeps the root
        // container from collecting copies.
        flyRunnable.activity.rootContainer.removeView(flyImage);

        flyRunnable.activity.startGemSpin();
    }
}
