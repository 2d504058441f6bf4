package com.garvovex.android.treats.activity;

import android.animation.Animator;

import com.garvovex.android.treats.util.AnimationListenerAdapter;
import com.garvovex.android.treats.util.ViewUtils;

/**
 * Once the background has faded in, shows the picked interest's picture and spins the gem.
 */
class BackgroundFadeInListener extends AnimationListenerAdapter {
    final NoTreatsInAreaActivity activity;
    final int imageResId;

    BackgroundFadeInListener(NoTreatsInAreaActivity activity, int imageResId) {
        this.activity = activity;
        this.imageResId = imageResId;
    }

    /**
     * The hero image becomes visible here; HeroImageLoadListener relies on that visibility to spin
     * the gem again when the screen returns.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.heroImage.setImageResource(imageResId);
        ViewUtils.show(activity.heroImage);
        activity.startGemSpin();
    }
}
