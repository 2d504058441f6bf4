package com.garvovex.android.treats.contract;

/**
 * Contract for the welcome step that shows the terms page.
 */
public interface FeedbackView extends ContextView {
    void showTerms(String url);
}
