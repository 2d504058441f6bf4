/*
 * Touch listener that casts the touched view to ImageButton through the ButterKnife finder and
 * passes it with the event to the fragment's onTouch, returning that result as whether the event
 * was consumed.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

class AgeTouchListener implements View.OnTouchListener {
  final AgeFragment$$ViewInjector injector;
  final AgeFragment fragment;
  final ButterKnife.Finder finder;

  AgeTouchListener(AgeFragment$$ViewInjector injector, AgeFragment fragment,
      ButterKnife.Finder finder) {
    this.injector = injector;
    this.fragment = fragment;
    this.finder = finder;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    return fragment.onTouch(finder.<ImageButton>castParam(view, "onTouch", 0, "onTouch", 0), event);
  }
}
