/*
 * Binds the coach marks fragment's background layout and OK button and wires the button's clicks;
 * reset nulls both fields.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

public class TreatListCoachMarksFragment$$ViewInjector<T extends TreatListCoachMarksFragment>
      implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coach_marks_bg, "field 'background'");
    target.background = finder.castView(view, R.id.coach_marks_bg, "field 'background'");
    view = finder.findRequiredView(source, R.id.ok_button, "field 'okBtn' and method 'onOkButtonClicked'");
    target.okBtn = finder.castView(view, R.id.ok_button, "field 'okBtn'");
    // Both ids are required, so inject throws if either is missing; reset leaves this listener on
    // the button.
    view.setOnClickListener(new OkButtonClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.background = null;
    target.okBtn = null;
  }
}
