package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.Venue;

import java.util.List;

/**
 * Contract for the stores of one treat: the map, the list of its stores, one store's details.
 */
public interface TreatSelectView extends ContextView {
    void showMap(Treat treat);

    void setStores(List<Venue> venueList);

    void showMapAtStore(Venue venue);

    void showStoreList();

    void showError(String message);

    void showStoreDetails(Treat treat, Venue venue);
}
