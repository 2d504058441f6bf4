/*
 * Debounced click handler that passes the clicked view itself, uncast, to
 * QuestionBubbleFragment.onAnswerWrapperClicked. The fragment therefore receives whichever view
 * this listener was attached to.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerWrapperClickListener extends DebouncingOnClickListener {
    
    // Instance Variables
    final QuestionBubbleFragment$$ViewInjector injector;
    final QuestionBubbleFragment fragment;
    
    /* package */ AnswerWrapperClickListener(QuestionBubbleFragment$$ViewInjector injector, QuestionBubbleFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onAnswerWrapperClicked(view);
    }
    
}
