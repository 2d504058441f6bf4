package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.TreatOrQuestion;

/**
 * Contract for a detail screen showing one question, a message or an empty state.
 */
public interface DetailView extends ContextView {
    void showEmpty();

    void showQuestion(TreatOrQuestion question);

    void showMessage(String message);

    void refresh();
}
