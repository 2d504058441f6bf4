package com.garvovex.android.treats.contract;

/**
 * Contract for the report form: locked while sending, then the confirmation, or the form back with
 * an error.
 */
public interface ResetView extends ContextView {
    void lockForm();

    void showConfirmation();

    void showError(String message);

    void unlockForm();
}
