/*
 * Forwards a debounced click on the question layout to
 * QuestionBubbleFragment.onQuestionLayoutClicked and ignores the clicked view.
 * DebouncingOnClickListener drops repeat clicks until it re-arms.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionLayoutClickListener extends DebouncingOnClickListener {
    
    // Instance Variables
    final QuestionBubbleFragment$$ViewInjector injector;
    final QuestionBubbleFragment fragment;
    
    /* package */ QuestionLayoutClickListener(QuestionBubbleFragment$$ViewInjector injector, QuestionBubbleFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onQuestionLayoutClicked();
    }
    
}
