package com.garvovex.android.treats.contract;

/**
 * Contract for a screen that shows a thank-you message after feedback.
 */
public interface FeedbackView extends ContextView {
    void showThanks(String message);
}
