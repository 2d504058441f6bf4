/*
 * Posted by ShowBlurredSnapshotAction to give the blurred bitmap to the details fragment's
 * presenter once the details container has been laid out.
 */
package com.garvovex.android.treats.activity;

import android.graphics.Bitmap;


class ShowDetailsBackgroundRunnable implements Runnable {
    final ShowBlurredSnapshotAction parent;
    final Bitmap bitmap;

    ShowDetailsBackgroundRunnable(ShowBlurredSnapshotAction parent, Bitmap bitmap) {
        this.parent = parent;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        parent.parent.activity.detailsFragment.getPresenter().showMap(bitmap);
    }
}
