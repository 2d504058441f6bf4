/*
 * When the map snapshot is ready, blurs it and passes the result to ShowBlurredSnapshotAction.
 * Failures are logged through SnapshotErrorAction.
 */
package com.garvovex.android.treats.activity;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

import rx.Observable;
import rx.schedulers.Schedulers;

import com.garvovex.android.treats.util.LifecycleUtils;

class SnapshotReadyCallback implements GoogleMap.SnapshotReadyCallback {
    final StoreMapActivity activity;

    SnapshotReadyCallback(StoreMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        // blur the bitmap
        Observable<Bitmap> blurredBitmapObservable = Observable.just(bitmap).map(new BlurSnapshotFunc(this));

        // bindToLifecycle ties the subscription to the activity's lifecycle. subscribeOn moves the
        // blur from the caller's thread to the computation scheduler.
        LifecycleUtils.bindToLifecycle(activity, blurredBitmapObservable)
                .subscribeOn(Schedulers.computation())
                .subscribe(new ShowBlurredSnapshotAction(this), new SnapshotErrorAction(this));
    }
}
