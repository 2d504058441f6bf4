/*
 * Hides the question layout when its animator finishes. Android also calls onAnimationEnd after
 * onAnimationCancel, so a cancelled animation still leaves the layout hidden.
 */
package com.garvovex.android.treats.fragment;

import android.animation.Animator;

import com.garvovex.android.treats.util.AnimationListenerAdapter;
import com.garvovex.android.treats.util.ViewUtils;

class QuestionLayoutAnimatorListener extends AnimationListenerAdapter {
    
    // Instance Variables
    final QuestionBubbleFragment fragment;
    
    /* package */ QuestionLayoutAnimatorListener(QuestionBubbleFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.hide(fragment.questionLayout);
    }
    
}
