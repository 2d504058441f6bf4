/*
 * Runnable that calls QuestionBubbleFragment.hide when run, so hiding the question can be posted
 * or scheduled for later.
 */
package com.garvovex.android.treats.fragment;

class QuestionHideRunnable implements Runnable {
    
    // Instance Variables
    final QuestionBubbleFragment fragment;
    
    /* package */ QuestionHideRunnable(QuestionBubbleFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        fragment.hide();
    }
    
}
