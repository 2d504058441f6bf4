/*
 * Moves the shared treat view horizontally on each frame, setting offsetX to the animated fraction
 * of the view's travel distance, then redrawing.
 */
package com.garvovex.android.treats.view;

import android.animation.ValueAnimator;

class SharedTreatOffsetListener implements ValueAnimator.AnimatorUpdateListener {
  final SharedTreatAnimView view;

  SharedTreatOffsetListener(SharedTreatAnimView view) {
    this.view = view;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    float percent = (Float)animation.getAnimatedValue();
    // For example, a fraction of 0.25 with a travel distance of 400 gives an offsetX of 100.
    view.offsetX = percent * view.getTravelDistance(view.getWidth());
    view.invalidate();
  }
}
