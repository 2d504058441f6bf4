/*
 * Records a share of a treat to a channel on the server without blocking the caller. The call runs
 * on the io scheduler, and both its result and any error end up only in the log. The caller gets
 * nothing back and cannot cancel it.
 */
package com.garvovex.android.treats.data.sharing;

import com.garvovex.treats.model.Treat;
import com.garvovex.treats.network.NetworkClient;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Tells the server where a treat was shared to.
 */
public class Navigator {
    final NetworkClient networkClient;

    public Navigator(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    public void notifyShared(final Treat treat, final String channel) {
        // subscribeOn moves the network call off the calling thread. The subscription is not kept.
        networkClient.shareOffer(treat, channel)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void result) {
                        Timber.d("Share of treat %s to %s recorded", treat.getId(), channel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // This error handler keeps a failed share from reaching RxJava's default
                        // error path, which would throw.
                        Timber.e(error, "Error recording share of treat %s", treat.getId());
                    }
                });
    }
}
