package com.garvovex.android.treats.contract;

/**
 * Contract for a dialog whose actions the presenter can confirm, cancel or dismiss.
 */
public interface DialogActionView extends ContextView {
    void confirm();

    void cancel();

    void showError(String errorMessage);

    void showProgress();

    void hideProgress();

    void dismiss();
}
