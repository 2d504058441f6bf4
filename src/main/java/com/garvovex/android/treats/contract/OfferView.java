package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatPage;

/**
 * Contract for an offer screen; the same page object can be shown as the offer, its summary or a
 * single item.
 */
public interface OfferView extends ContextView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showRetry();

    void showOffer(TreatPage treat);

    void showSummary(TreatPage treat);

    void showItem(TreatPage treat);

    void showTreat(Treat treat);

    void showLocation(Location location);

    void showLink(String title, String route);

    void setLabel(String label);

    void setIconRes(int iconRes);

    void setSaved(boolean flag);

    void setLiked(boolean liked);

    void setCode(String code);

    void showMessage(String message);
}
