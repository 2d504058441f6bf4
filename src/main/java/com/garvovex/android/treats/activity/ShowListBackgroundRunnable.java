/*
 * Posted by ShowBlurredSnapshotAction to give the blurred bitmap to the other-locations fragment's
 * presenter once the list container has been laid out.
 */
package com.garvovex.android.treats.activity;

import android.graphics.Bitmap;


class ShowListBackgroundRunnable implements Runnable {
    final ShowBlurredSnapshotAction parent;
    final Bitmap bitmap;

    ShowListBackgroundRunnable(ShowBlurredSnapshotAction parent, Bitmap bitmap) {
        this.parent = parent;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        parent.parent.activity.otherLocationsFragment.getPresenter().showMap(bitmap);
    }
}
