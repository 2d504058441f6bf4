/*
 * Advances the shared treat view's stagger animation on each frame. It sets a magnified horizontal
 * offset, then gives each non-null staggered item a progress that starts only after that item's
 * delay.
 */
package com.garvovex.android.treats.view;

import android.animation.ValueAnimator;

class SharedTreatStaggerListener implements ValueAnimator.AnimatorUpdateListener {
  final SharedTreatAnimView view;

  SharedTreatStaggerListener(SharedTreatAnimView view) {
    this.view = view;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    float percent = (Float)animation.getAnimatedValue();

    // The offset is scaled ten times the travel distance, so the view moves ten times farther than
    // the offset listener would move it at the same fraction.
    view.offsetX = view.getTravelDistance(view.getWidth()) * percent * 10f;

    long animDur = (long)(SharedTreatAnimView.ANIMATION_DURATION * percent);
    int N = view.staggeredItems.length;
    StaggeredItem item;
    for (int j = 0; j < N; j++) {
      if ((item = view.staggeredItems[j]) == null) {
        continue;
      }
      // Items start moving only once the animation has passed their delay
      if (animDur >= item.delay) {
        // With a duration of 1000 and percent 0.6 (elapsed 600), an item with delay 200 gets 0.6 -
        // 0.2 = 0.4, while one with delay 800 stays at 0. Multiplying by 1f keeps the division in
        // floating point.
        item.progress = percent - 1f * item.delay / SharedTreatAnimView.ANIMATION_DURATION;
      } else {
        item.progress = 0;
      }
    }

    view.invalidate();
  }
}
