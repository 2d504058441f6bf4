package com.garvovex.android.treats.contract;

import android.graphics.Bitmap;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Merchant;
import com.garvovex.treats.model.Venue;

/**
 * Contract for a photo screen showing an image with credit, caption and place details.
 */
public interface PhotoView extends ContextView {
    void setImage(Bitmap bitmap);

    void showCredit(String attribution);

    void showCaption(String caption);

    void showPhoto(Merchant merchant, Venue venue, Location location);
}
