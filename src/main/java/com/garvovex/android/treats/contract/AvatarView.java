package com.garvovex.android.treats.contract;

import android.graphics.Bitmap;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Venue;

import java.util.List;

/**
 * Contract for a screen showing an avatar bitmap, a list of venues and a location.
 */
public interface AvatarView extends ContextView {
    void setAvatar(Bitmap bitmap);

    void showItems(List<Venue> venues);

    void showLocation(Location location);
}
