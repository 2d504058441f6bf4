/*
 * Debounced click handler for an answer pill. It casts the clicked view to QuestionPillButton and
 * passes it to QuestionBubbleFragment.onAnswerClicked, so the fragment knows which answer was
 * picked.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvovex.android.treats.view.QuestionPillButton;

class AnswerPillClickListener extends DebouncingOnClickListener {
    
    // Instance Variables
    final QuestionBubbleFragment$$ViewInjector injector;
    final QuestionBubbleFragment fragment;
    final Finder finder;
    
    /* package */ AnswerPillClickListener(QuestionBubbleFragment$$ViewInjector injector, QuestionBubbleFragment fragment, Finder finder) {
        this.injector = injector;
        this.fragment = fragment;
        this.finder = finder;
    }
    
    @Override
    public void doClick(View view) {
        // Finder.castParam performs the cast. The method names and indexes passed to it only label
        // the exception it throws when the view is not a QuestionPillButton, so attaching this
        // listener to another view type fails at click time.
        fragment.onAnswerClicked((QuestionPillButton) finder.castParam(view, "doClick", 0, "onAnswerClicked", 0));
    }
    
}
