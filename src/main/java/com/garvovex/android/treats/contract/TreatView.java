package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Question;

/**
 * Contract for the question bubble: the question, slid fully in, down to its text or away, with
 * progress and errors.
 */
public interface TreatView extends ContextView {
    void showCollapsed();

    void showExpanded();

    void hideLoading();

    void showError(String message);

    void showMessage(String message);

    void showQuestion(Question question);

    void hide();
}
