/*
 * The list receives its first page through showFirstPage, and each later page through
 * showNextPage. setHasMore and setHasQuestions drive the footer, and the empty state has separate
 * setters for its text, icon and message. Loading is shown and hidden explicitly around each
 * request.
 */
package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatPage;

/**
 * Contract for the treat list: its pages of treats, the footer's state and the empty state.
 */
public interface OfferView extends ContextView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showNoTreatsInArea();

    void showFirstPage(TreatPage page);

    void showNextPage(TreatPage page);

    void showAnswerTreats(TreatPage page);

    void showTreat(Treat treat);

    void showLocation(Location location);

    void setButtonLabels(String save, String redeem);

    void setEmptyText(String label);

    void setEmptyIcon(int iconRes);

    void setHasMore(boolean hasMore);

    void setHasQuestions(boolean hasQuestions);

    void showEmptyMessage(String message);

    void showMessage(String message);
}
