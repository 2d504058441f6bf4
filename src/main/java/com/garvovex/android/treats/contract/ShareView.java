package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Venue;

import java.util.List;

/**
 * Contract for the map of a treat's stores: their markers, a store or location shown, and an error.
 */
public interface ShareView extends ContextView {
    void setItems(List<Venue> venueList);

    void showStore(Venue venue);

    void addStoreMarker(Venue venue);

    void showMyLocation(Location location);

    void showError(String message);

    void hideOtherStoresButton();

    void showOtherStoresButton();

    void showLocation(Location location, boolean myLocation);
}
