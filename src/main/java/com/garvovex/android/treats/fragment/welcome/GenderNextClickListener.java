/*
 * Click listener that, once ButterKnife's debouncing lets a click through, calls onNextClicked on
 * the GenderFragment it holds; the clicked view itself is not passed on.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderNextClickListener extends DebouncingOnClickListener {
  final GenderFragment$$ViewInjector injector;
  final GenderFragment fragment;

  GenderNextClickListener(GenderFragment$$ViewInjector injector, GenderFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onNextClicked();
  }
}
