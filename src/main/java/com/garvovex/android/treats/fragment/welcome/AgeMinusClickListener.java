/*
 * Click listener that, once ButterKnife's debouncing lets a click through, calls onMinusClicked on
 * the AgeFragment it holds; the clicked view itself is not used.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgeMinusClickListener extends DebouncingOnClickListener {
  final AgeFragment$$ViewInjector injector;
  final AgeFragment fragment;

  AgeMinusClickListener(AgeFragment$$ViewInjector injector, AgeFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onMinusClicked();
  }
}
