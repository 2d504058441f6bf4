/*
 * Holds the nine coach-mark views the fragment hands in. When run, it builds one AnimatorSet from
 * the fragment's pulse and slide-in factories plus an alpha animator on the fragment's OK button,
 * and starts it.
 */
package com.garvovex.android.treats.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Once the coach marks are laid out, shows them one after the other: the bag button, the save
 * button, the swipe; then fades in the OK button.
 */
class CoachMarksAnimationStarter implements Runnable {
    /**
     * Supplies the animator factories and the OK button that ends the sequence.
     */
    final TreatListCoachMarksFragment fragment;
    final View bagArrow;
    final View bagIcon;
    final View bagText;
    final View saveArrow;
    final View saveIcon;
    final View saveText;
    final View swipeText;
    final View swipeLeft;
    final View swipeRight;

    CoachMarksAnimationStarter(TreatListCoachMarksFragment fragment, View bagArrow, View bagIcon,
                               View bagText, View saveArrow, View saveIcon, View saveText,
                               View swipeText, View swipeLeft, View swipeRight) {
        this.fragment = fragment;
        this.bagArrow = bagArrow;
        this.bagIcon = bagIcon;
        this.bagText = bagText;
        this.saveArrow = saveArrow;
        this.saveIcon = saveIcon;
        this.saveText = saveText;
        this.swipeText = swipeText;
        this.swipeLeft = swipeLeft;
        this.swipeRight = swipeRight;
    }

    @Override
    public void run() {
        AnimatorSet all = new AnimatorSet();
        // playSequentially starts each animator only after the one before ends, so the whole run
        // lasts as long as the four together. The fade is given only its end value, so it starts
        // from the button's current alpha. The button must start below 1 to visibly fade in.
        all.playSequentially(
                fragment.createPulseSequence(bagIcon, bagArrow, bagText),
                fragment.createPulseSequence(saveIcon, saveArrow, saveText),
                fragment.createSlideInAnimation(swipeLeft, swipeRight, swipeText),
                ObjectAnimator.ofFloat(fragment.okBtn, View.ALPHA, 1f));
        all.start();
    }
}
