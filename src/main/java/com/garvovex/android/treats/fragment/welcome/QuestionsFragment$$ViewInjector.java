/*
 * Binds the seven view fields of a QuestionsFragment to the views found by id in source, and
 * attaches click listeners, each built from this injector and the fragment, to the negative,
 * neutral and positive buttons. reset sets the same seven fields back to null.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

public class QuestionsFragment$$ViewInjector<T extends com.garvovex.android.treats.fragment.welcome.QuestionsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each button's view so the one found instance receives both the field cast and the
    // listener.
    View view;
    // findRequiredView throws with the given description when the id is missing, and castView when
    // the view is not of the field's type, so a layout lacking any of these ids cannot be
    // injected.
    target.background = finder.castView((View) finder.findRequiredView(source, R.id.background, "field 'background'"), R.id.background, "field 'background'");
    target.counterFlow = finder.castView((View) finder.findRequiredView(source, R.id.welcome_flow_counter, "field 'counterFlow'"), R.id.welcome_flow_counter, "field 'counterFlow'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.questions_tv, "field 'title'"), R.id.questions_tv, "field 'title'");
    target.icon = finder.castView((View) finder.findRequiredView(source, R.id.question_icon_iv, "field 'icon'"), R.id.question_icon_iv, "field 'icon'");
    view = finder.findRequiredView(source, R.id.negative_btn, "field 'negativeBtn' and method 'onNegativeButtonClicked'");
    target.negativeBtn = finder.castView(view, R.id.negative_btn, "field 'negativeBtn'");
    view.setOnClickListener(
      new QuestionsNegativeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.neutral_btn, "field 'neutralBtn' and method 'onNeutralButtonClicked'");
    target.neutralBtn = finder.castView(view, R.id.neutral_btn, "field 'neutralBtn'");
    view.setOnClickListener(
      new QuestionsNeutralClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.positive_btn, "field 'positiveBtn' and method 'onPositiveButtonClicked'");
    target.positiveBtn = finder.castView(view, R.id.positive_btn, "field 'positiveBtn'");
    view.setOnClickListener(
      new QuestionsPositiveClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.background = null;
    target.counterFlow = null;
    target.title = null;
    target.icon = null;
    target.negativeBtn = null;
    target.neutralBtn = null;
    target.positiveBtn = null;
  }
}
