package com.garvovex.android.treats.contract;

import android.graphics.Bitmap;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Merchant;
import com.garvovex.treats.model.Venue;

/**
 * Contract for one store's details, over a background image, with directions and a call.
 */
public interface PhotoView extends ContextView {
    void setImage(Bitmap bitmap);

    void openDirections(String address);

    void dialPhoneNumber(String phoneNumber);

    void showStore(Merchant merchant, Venue venue, Location location);
}
