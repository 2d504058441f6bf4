/*
 * Debounced handler that hands the clicked view straight to
 * QuestionBubbleFragment.onAnswerWrapperClicked without any cast. The fragment gets whatever view
 * this listener is attached to.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerWrapperPressListener extends DebouncingOnClickListener {
    
    // Instance Variables
    final QuestionBubbleFragment$$ViewInjector injector;
    final QuestionBubbleFragment fragment;
    
    /* package */ AnswerWrapperPressListener(QuestionBubbleFragment$$ViewInjector injector, QuestionBubbleFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onAnswerWrapperClicked(view);
    }
    
}
