package com.garvovex.android.treats.contract;

/**
 * Contract for the filter bar: the selected filter and its title, collapsing and expanding, and the
 * treats bag (its count, and opening it).
 */
public interface ToolbarView extends ContextView {
    void collapseFilters(boolean animated);

    void expandFilters(boolean animated);

    void setTreatBagCount(int count);

    void setTitle(String title);

    void selectShoppingFilter();

    void selectGoingOutFilter();

    void selectAllFilter();

    void selectEatingFilter();

    void openTreatBag();
}
