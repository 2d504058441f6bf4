package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Question;

/**
 * Contract for the question or coupon screen, including loading, error and hide.
 */
public interface TreatView extends ContextView {
    void showLoading();

    void showEmpty();

    void hideLoading();

    void showError(String message);

    void showMessage(String message);

    void showCoupon(Question question);

    void hide();
}
