/*
 * Click listener that, once ButterKnife's debouncing lets a click through, calls onNextClicked on
 * the BriefFragment it holds; the clicked view itself is not used.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BriefNextClickListener extends DebouncingOnClickListener {
  final BriefFragment$$ViewInjector injector;
  final BriefFragment fragment;

  BriefNextClickListener(BriefFragment$$ViewInjector injector, BriefFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onNextClicked();
  }
}
