/*
 * Debounced click listener, attached by TermsFragment$$ViewInjector to the back button, that calls
 * the fragment's onBackClicked without using the clicked view.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TermsBackClickListener extends DebouncingOnClickListener {
  final TermsFragment$$ViewInjector injector;
  final TermsFragment fragment;

  TermsBackClickListener(TermsFragment$$ViewInjector injector, TermsFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onBackClicked();
  }
}
