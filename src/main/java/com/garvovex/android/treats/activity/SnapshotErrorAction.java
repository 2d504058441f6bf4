/*
 * Error handler for the snapshot blur chain. It logs the throwable through Timber at error level
 * and does nothing else.
 */
package com.garvovex.android.treats.activity;

import rx.functions.Action1;

class SnapshotErrorAction implements Action1<Throwable> {
    final SnapshotReadyCallback parent;

    SnapshotErrorAction(SnapshotReadyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call(Throwable e) {
        logSnapshotError(e);
    }

    public void logSnapshotError(Throwable e) {
        timber.log.Timber.e(e, "Error loading map snapshot");
    }
}
