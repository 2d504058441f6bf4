/*
 * Receives the blurred map snapshot and gives it to the other-locations fragment and the details
 * fragment as their background. Missing fragments are created first.
 */
package com.garvovex.android.treats.activity;

import android.graphics.Bitmap;

import rx.functions.Action1;

class ShowBlurredSnapshotAction implements Action1<Bitmap> {
    final SnapshotReadyCallback parent;

    ShowBlurredSnapshotAction(SnapshotReadyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call(Bitmap bitmap) {
        showBlurredSnapshot(bitmap);
    }

    public void showBlurredSnapshot(final Bitmap bitmap) {
        // create fragments if needed
        if (parent.activity.otherLocationsFragment == null) {
            parent.activity.createOtherLocationsFragment();
        }

        if (parent.activity.detailsFragment == null) {
            parent.activity.createDetailsFragment();
        }

        // once layout has occurred, show the bitmap
        parent.activity.listContainer.post(new ShowListBackgroundRunnable(this, bitmap));
        parent.activity.detailsContainer.post(new ShowDetailsBackgroundRunnable(this, bitmap));
    }
}
