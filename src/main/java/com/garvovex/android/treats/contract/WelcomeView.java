/*
 * Declares a view whose only action, beyond ContextView, is showing the tutorial.
 */
package com.garvovex.android.treats.contract;

public interface WelcomeView extends ContextView {
    void showTutorial();
}
