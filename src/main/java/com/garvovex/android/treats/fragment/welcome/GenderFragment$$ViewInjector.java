/*
 * Binds GenderFragment to its inflated views. It stores both option buttons in the fragment's
 * fields and sets a listener on each of the four buttons, so tapping them runs the fragment's
 * handlers. reset undoes only the field half.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

/**
 * Binds the two gender option buttons, which share one click handler, and wires the back and
 * next buttons. Every view is required.
 */
public class GenderFragment$$ViewInjector<T extends com.garvovex.android.treats.fragment.welcome.GenderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gender_male_btn, "field 'maleBtn' and method 'onGenderClicked'");
    // castView turns the found view into the field's type, ImageButton, and fails with the given
    // description if the view has another type.
    target.maleBtn = finder.castView(view, R.id.gender_male_btn, "field 'maleBtn'");
    view.setOnClickListener(
      new GenderOptionClickListener(this, target, finder)
    );
    view = finder.findRequiredView(source, R.id.gender_female_btn, "field 'femaleBtn' and method 'onGenderClicked'");
    target.femaleBtn = finder.castView(view, R.id.gender_female_btn, "field 'femaleBtn'");
    view.setOnClickListener(
      new GenderOptionAltClickListener(this, target, finder)
    );
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onNextClicked'");
    view.setOnClickListener(
      new GenderNextClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onBackClicked'");
    view.setOnClickListener(
      new GenderBackClickListener(this, target)
    );
  }

  /**
   * Drops both button references so the fragment no longer holds the old views; the click
   * listeners stay on those views.
   */
  @Override public void reset(T target) {
    target.maleBtn = null;
    target.femaleBtn = null;
  }
}
