package com.garvovex.android.treats.contract;

/**
 * Contract for the activation warning: a two-button prompt, progress, and the scanner it opens.
 */
public interface DialogView extends ContextView {
    void openScanner(int treatId);

    void showError(String message);

    void showProgress();

    void hideProgress();

    void showTreatDialog(String title, String message, String positive, String negative);
}
