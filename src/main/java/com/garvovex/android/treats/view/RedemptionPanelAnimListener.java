/*
 * Drives the redemption panel background animation. Each frame writes a rotation angle and an
 * overlay alpha into the view group and redraws it, and each repeat flips the direction.
 */
package com.garvovex.android.treats.view;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.garvovex.android.treats.util.AnimationListenerAdapter;

class RedemptionPanelAnimListener extends AnimationListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
  final RedemptionPanelBackgroundViewGroup group;
  /**
   * Starts false and toggles on every repeat, so every second pass runs the angle backwards.
   */
  boolean reversed;

  RedemptionPanelAnimListener(RedemptionPanelBackgroundViewGroup group) {
    this.group = group;
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
    reversed = !reversed;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    group.angle = (Float) animation.getAnimatedValue();
    // A reversed pass mirrors the angle, so an animated 90 becomes 270.
    group.angle = reversed ? 360f - group.angle : group.angle;
    // Overlay alpha follows the animated fraction through the group's shared interpolator, not the
    // angle value.
    float alphaPercentage = (RedemptionPanelBackgroundViewGroup.alphaInterpolator).getInterpolation(animation.getAnimatedFraction());
    group.overlayPaint.setAlpha((int) (alphaPercentage * 255));
    group.invalidate();
  }
}
