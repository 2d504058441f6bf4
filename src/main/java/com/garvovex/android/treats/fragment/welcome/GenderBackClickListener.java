/*
 * Ties the gender step's back button to its handler: the debouncing base class ignores a repeat
 * click that arrives before it is re-enabled and passes the rest to doClick, which calls
 * onBackClicked.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to GenderFragment.onBackClicked.
 */
class GenderBackClickListener extends DebouncingOnClickListener {
  final GenderFragment$$ViewInjector injector;
  final GenderFragment fragment;

  GenderBackClickListener(GenderFragment$$ViewInjector injector, GenderFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onBackClicked();
  }
}
