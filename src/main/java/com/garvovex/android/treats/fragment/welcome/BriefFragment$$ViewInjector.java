/*
 * Finds the back and next buttons in the bound view hierarchy and gives each a click listener that
 * holds this injector and the fragment, so taps reach the fragment's handlers.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

/**
 * Wires the back and next buttons of the brief. Both are required views.
 */
public class BriefFragment$$ViewInjector<T extends com.garvovex.android.treats.fragment.welcome.BriefFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent, and the quoted text names the member that needed
   * the view in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onBackClicked'");
    view.setOnClickListener(
      new BriefBackClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onNextClicked'");
    view.setOnClickListener(
      new BriefNextClickListener(this, target)
    );
  }

  /**
   * Nothing to clear, since no field of the target was assigned; only listeners were set on its
   * views.
   */
  @Override public void reset(T target) {
  }
}
