/*
 * Exposes a FadingRelativeLayout's fade as an animatable float Property, reading it from the fade
 * paint's alpha and writing through the layout's setFadePercentage.
 */
package com.garvovex.android.treats.view;

import android.util.Property;

final class FadePercentageProperty extends Property<FadingRelativeLayout, Float> {
  FadePercentageProperty(Class<Float> type, String name) {
    super(type, name);
  }

  public Float getFadePercentage(FadingRelativeLayout object) {
    // Alpha runs from 0 to 255, so dividing by 255f maps it back to 0..1; for example, alpha 128
    // reads as about 0.502.
    return Float.valueOf(object.fadePaint.getAlpha() / 255f);
  }

  public void setFadePercentage(FadingRelativeLayout object, Float value) {
    object.setFadePercentage(value);
  }

  @Override
  public Float get(FadingRelativeLayout object) {
    return getFadePercentage(object);
  }

  @Override
  public void set(FadingRelativeLayout object, Float percentage) {
    setFadePercentage(object, percentage);
  }
}
