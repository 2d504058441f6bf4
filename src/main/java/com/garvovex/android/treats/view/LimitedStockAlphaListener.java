/*
 * On each animation frame, turns the animated 0..1 float into a 0..255 alpha on the layout's fade
 * paint and redraws the layout.
 */
package com.garvovex.android.treats.view;

import android.animation.ValueAnimator;

class LimitedStockAlphaListener implements ValueAnimator.AnimatorUpdateListener {
  final LimitedStockContainerLayout layout;

  LimitedStockAlphaListener(LimitedStockContainerLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float percent = (Float) animation.getAnimatedValue();
    // For example, 0.5 gives (int) 127.5 = 127. The cast assumes the animator supplies Float
    // values.
    layout.fadePaint.setAlpha((int) (percent * 255));
    layout.invalidate();
  }
}
