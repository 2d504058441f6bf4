/*
 * Binds QuestionBubbleFragment's view fields and click handlers from a source view tree, and
 * clears those fields again. inject looks up each required id through the Finder, casts the view
 * into the matching target field, and attaches listeners built from this injector and the target.
 * reset nulls the same fields. inject must run before the fragment reads any of these fields, and
 * after reset they stay null until inject runs again.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.view.QuestionPillButton;

public class QuestionBubbleFragment$$ViewInjector<T extends QuestionBubbleFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final Finder _finder, final T _target, final Object _source) {
        View view;
        // findRequiredView fails with an error that names the description string when the id is
        // absent, so every id looked up here must exist in the inflated layout.
        view = _finder.findRequiredView(_source, R.id.question_layout, "field 'questionLayout' and method 'onQuestionLayoutClicked'");
        _target.questionLayout = _finder.castView(view, R.id.question_layout, "field 'questionLayout'");
        // The question layout is both stored in a field and given a listener, so its view is kept
        // in the local variable instead of being looked up twice.
        view.setOnClickListener(new QuestionLayoutClickListener(this, _target));
        _target.questionText = _finder.castView(_finder.findRequiredView(_source, R.id.question_text, "field 'questionText'"), R.id.question_text, "field 'questionText'");
        _target.controlsContainer = _finder.castView(_finder.findRequiredView(_source, R.id.controls_container, "field 'controlsContainer'"), R.id.controls_container, "field 'controlsContainer'");
        _target.buttonContainer = _finder.castView(_finder.findRequiredView(_source, R.id.button_container, "field 'buttonContainer'"), R.id.button_container, "field 'buttonContainer'");
        _target.progressBar = _finder.castView(_finder.findRequiredView(_source, R.id.progress_spinner, "field 'progressBar'"), R.id.progress_spinner, "field 'progressBar'");
        // The three wrappers and the three pills each get their own listener instance, so wrapper
        // clicks and pill clicks are wired separately from the fields set below.
        view = _finder.findRequiredView(_source, R.id.button_one_wrapper, "method 'onAnswerWrapperClicked'");
        view.setOnClickListener(new AnswerWrapperClickListener(this, _target));
        view = _finder.findRequiredView(_source, R.id.button_two_wrapper, "method 'onAnswerWrapperClicked'");
        view.setOnClickListener(new AnswerWrapperTapListener(this, _target));
        view = _finder.findRequiredView(_source, R.id.button_three_wrapper, "method 'onAnswerWrapperClicked'");
        view.setOnClickListener(new AnswerWrapperPressListener(this, _target));
        view = _finder.findRequiredView(_source, R.id.button_one, "method 'onAnswerClicked'");
        view.setOnClickListener(new AnswerPillClickListener(this, _target, _finder));
        view = _finder.findRequiredView(_source, R.id.button_two, "method 'onAnswerClicked'");
        view.setOnClickListener(new AnswerPillTapListener(this, _target, _finder));
        view = _finder.findRequiredView(_source, R.id.button_three, "method 'onAnswerClicked'");
        view.setOnClickListener(new AnswerPillPressListener(this, _target, _finder));
        // Both lists keep the order one, two, three, so index i in buttons and index i in
        // buttonWrappers refer to the same answer slot.
        _target.buttons = Finder.listOf(_finder.<QuestionPillButton>findRequiredView(_source, R.id.button_one, "field 'buttons'"), _finder.<QuestionPillButton>findRequiredView(_source, R.id.button_two, "field 'buttons'"), _finder.<QuestionPillButton>findRequiredView(_source, R.id.button_three, "field 'buttons'"));
        _target.buttonWrappers = Finder.listOf(_finder.<ViewGroup>findRequiredView(_source, R.id.button_one_wrapper, "field 'buttonWrappers'"), _finder.<ViewGroup>findRequiredView(_source, R.id.button_two_wrapper, "field 'buttonWrappers'"), _finder.<ViewGroup>findRequiredView(_source, R.id.button_three_wrapper, "field 'buttonWrappers'"));
    }

    /**
     * Only the fields are cleared here; the click listeners attached in inject stay on their
     * views.
     */
    @Override public void reset(final T _target) {
        _target.questionLayout = null;
        _target.questionText = null;
        _target.controlsContainer = null;
        _target.buttonContainer = null;
        _target.progressBar = null;
        _target.buttons = null;
        _target.buttonWrappers = null;
    }
}
