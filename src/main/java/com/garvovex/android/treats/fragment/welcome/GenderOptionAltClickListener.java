/*
 * Debounced click listener that casts the clicked view to ImageButton through the ButterKnife
 * finder and passes it to the fragment's onGenderClicked, so the fragment learns which button was
 * pressed, not only that one was.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class GenderOptionAltClickListener extends DebouncingOnClickListener {
  final GenderFragment$$ViewInjector injector;
  final GenderFragment fragment;
  final ButterKnife.Finder finder;

  GenderOptionAltClickListener(GenderFragment$$ViewInjector injector, GenderFragment fragment,
      ButterKnife.Finder finder) {
    this.injector = injector;
    this.fragment = fragment;
    this.finder = finder;
  }

  @Override public void doClick(View view) {
    fragment.onGenderClicked(finder.<ImageButton>castParam(view, "doClick", 0, "onGenderClicked", 0));
  }
}
