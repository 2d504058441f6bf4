/*
 * When the fade-out animation ends, sets the layout's title, subtitle and image fully transparent
 * so they remain invisible after the animator stops.
 */
package com.garvovex.android.treats.view;

import android.animation.Animator;

import com.garvovex.android.treats.util.AnimationListenerAdapter;

class LimitedStockFadeOutListener extends AnimationListenerAdapter {
  final LimitedStockContainerLayout layout;

  LimitedStockFadeOutListener(LimitedStockContainerLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    layout.title.setAlpha(0f);
    layout.subtitle.setAlpha(0f);
    layout.image.setAlpha(0f);
  }
}
