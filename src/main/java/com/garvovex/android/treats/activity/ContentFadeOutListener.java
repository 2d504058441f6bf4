/*
 * Animation listener that waits for the fade-out to finish and only then hides the activity's
 * content container, so the choices stay visible while they fade.
 */
package com.garvovex.android.treats.activity;

import android.animation.Animator;

import com.garvovex.android.treats.util.AnimationListenerAdapter;
import com.garvovex.android.treats.util.ViewUtils;

/**
 * Takes the faded-out choices off the screen.
 */
class ContentFadeOutListener extends AnimationListenerAdapter {
    final NoTreatsInAreaActivity activity;

    ContentFadeOutListener(NoTreatsInAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.hide(activity.contentContainer);
    }
}
