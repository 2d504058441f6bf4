package com.garvovex.android.treats.contract;

import android.content.Intent;

import com.garvovex.treats.model.TreatOrQuestion;

/**
 * Contract for a share-link screen showing a URL, an answer, or a link given as a title and route.
 */
public interface ShareLinkView extends ContextView {
    void showUrl(String url);

    void launchIntent(Intent intent);

    void refresh();

    void showAnswer(TreatOrQuestion question);

    void showLink(String title, String route);
}
