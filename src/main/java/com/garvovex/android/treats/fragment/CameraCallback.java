package com.garvovex.android.treats.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * The camera has moved to the device's position: the my-location button shows it.
 */
class CameraCallback implements GoogleMap.OnCameraChangeListener {
    final StoreMapFragment fragment;

    CameraCallback(StoreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // null once the view is gone
        if (fragment.myLocationBtn != null) {
            // Sets the selected state only. This listener never clears it.
            fragment.myLocationBtn.setSelected(true);
        }
    }
}
