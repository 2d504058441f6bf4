package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to TermsFragment.onNextClicked.
 */
class TermsNextClickListener extends DebouncingOnClickListener {
  final TermsFragment$$ViewInjector injector;
  final TermsFragment fragment;

  TermsNextClickListener(TermsFragment$$ViewInjector injector, TermsFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onNextClicked();
  }
}
