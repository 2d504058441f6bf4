package com.garvovex.android.treats.view;

import android.animation.ValueAnimator;

/**
 * Same mapping as the alpha listener: 0 to 1 becomes paint alpha 0 to 255.
 */
class LimitedStockAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
  final LimitedStockContainerLayout layout;

  LimitedStockAlphaUpdater(LimitedStockContainerLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float percent = (Float) animation.getAnimatedValue();
    layout.fadePaint.setAlpha((int) (percent * 255));
    // Redraws so the new alpha shows on the next frame.
    layout.invalidate();
  }
}
