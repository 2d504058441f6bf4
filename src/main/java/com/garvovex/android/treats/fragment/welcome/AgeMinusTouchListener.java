package com.garvovex.android.treats.fragment.welcome;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

class AgeMinusTouchListener implements View.OnTouchListener {
  final AgeFragment$$ViewInjector injector;
  final AgeFragment fragment;
  final ButterKnife.Finder finder;

  AgeMinusTouchListener(AgeFragment$$ViewInjector injector, AgeFragment fragment,
      ButterKnife.Finder finder) {
    this.injector = injector;
    this.fragment = fragment;
    this.finder = finder;
  }

  /**
   * Same behaviour as AgeAddTouchListener, so a second button can be bound to the same onTouch
   * handler.
   */
  @Override public boolean onTouch(View view, MotionEvent event) {
    return fragment.onTouch(finder.<ImageButton>castParam(view, "onTouch", 0, "onTouch", 0), event);
  }
}
