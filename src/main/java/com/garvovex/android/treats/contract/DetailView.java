package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.TreatOrQuestion;

/**
 * Contract for the start-up screen: its loading message, then the screen it opens.
 */
public interface DetailView extends ContextView {
    void openSavedList();

    void openTreatOfTheDay(TreatOrQuestion question);

    void showMessage(String message);

    void openTreatList();
}
