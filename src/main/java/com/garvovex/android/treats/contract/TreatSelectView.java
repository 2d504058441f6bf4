package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.Venue;

import java.util.List;

/**
 * Contract for picking a venue for a treat, with empty and error states.
 */
public interface TreatSelectView extends ContextView {
    void deselectTreat(Treat treat);

    void setItems(List<Venue> venueList);

    void addItem(Venue venue);

    void showEmpty();

    void showError(String message);

    void selectItem(Treat treat, Venue venue);
}
