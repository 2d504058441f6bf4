/*
 * Runs the supplied callback when the shared treat animation ends, which Animator also reports
 * after a cancel.
 */
package com.garvovex.android.treats.view;

import android.animation.Animator;

import com.garvovex.android.treats.util.AnimationListenerAdapter;

class SharedTreatEndListener extends AnimationListenerAdapter {
  final SharedTreatAnimView view;
  final Runnable onEnd;

  SharedTreatEndListener(SharedTreatAnimView view, Runnable onEnd) {
    this.view = view;
    this.onEnd = onEnd;
  }

  @Override public void onAnimationEnd(Animator animation) {
    onEnd.run();
  }
}
