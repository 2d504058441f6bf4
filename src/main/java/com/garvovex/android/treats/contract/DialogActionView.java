package com.garvovex.android.treats.contract;

/**
 * Contract for the QR scanner: its camera, progress and errors, and finishing redeemed or cancelled.
 */
public interface DialogActionView extends ContextView {
    void stopCamera();

    void cancel();

    void showError(String errorMessage);

    void showProgress();

    void finishRedeemed();

    void startCamera();
}
