package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;

/**
 * Contract for a list of treats; add, remove and update take the result number of the affected
 * entry.
 */
public interface RedemptionView extends ContextView {
    void refresh();
    
    void clearFilters();

    void showMore();

    void hideMore();

    void addTreat(Treat treat, long resultNum);

    void addTreatWithLocation(Treat treat, Location location, boolean isProximate);

    void removeTreat(Treat treat, long resultNum);

    void updateTreat(Treat treat, long resultNum);

    void showHeader(String message);

    void showFooter(String message);

    void setIconRes(int iconRes);
}
