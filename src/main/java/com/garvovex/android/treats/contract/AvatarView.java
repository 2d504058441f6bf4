package com.garvovex.android.treats.contract;

import android.graphics.Bitmap;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Venue;

import java.util.List;

/**
 * Contract for the list of a treat's other stores: the stores, the user's location, a background.
 */
public interface AvatarView extends ContextView {
    void setBackground(Bitmap bitmap);

    void showItems(List<Venue> venues);

    void showLocation(Location location);
}
