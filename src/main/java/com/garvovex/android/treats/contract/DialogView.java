package com.garvovex.android.treats.contract;

/**
 * Contract for a dialog that shows a count, progress and a two-button prompt.
 */
public interface DialogView extends ContextView {
    void setCount(int count);

    void showError(String message);

    void showProgress();

    void hideProgress();

    void showTreatDialog(String title, String message, String positive, String negative);
}
