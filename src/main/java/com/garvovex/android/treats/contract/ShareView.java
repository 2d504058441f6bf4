package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Venue;

import java.util.List;

/**
 * Contract for sharing venues or a location, with a share URL and progress shown while sharing.
 */
public interface ShareView extends ContextView {
    void setItems(List<Venue> venueList);

    void shareItem(Venue venue);

    void previewItem(Venue venue);

    void copyLocation(Location location);

    void setShareUrl(String shareUrl);

    void showSharing();

    void hideSharing();

    void shareLocation(Location location, boolean isTreat);
}
