package com.garvovex.android.treats.contract;

/**
 * Contract for a reset form with progress and error display.
 */
public interface ResetView extends ContextView {
    void showResetForm();

    void hideProgress();

    void showError(String message);

    void reset();
}
