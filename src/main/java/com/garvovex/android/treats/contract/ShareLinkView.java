package com.garvovex.android.treats.contract;

import android.content.Intent;

import com.garvovex.treats.model.TreatOrQuestion;

/**
 * Contract for the welcome step that registers: a message, an error with its action, and the
 * screen it opens.
 */
public interface ShareLinkView extends ContextView {
    void showMessage(String message);

    void launchIntent(Intent intent);

    void openTreatList();

    void openTreatOfTheDay(TreatOrQuestion question);

    void showError(String message, String actionText);
}
