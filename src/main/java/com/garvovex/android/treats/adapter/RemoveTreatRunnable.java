package com.garvovex.android.treats.adapter;

import com.garvovex.treats.model.Treat;

/**
 * Removes one treat from the adapter's list when it runs on the view's message queue.
 */
class RemoveTreatRunnable implements Runnable {

    final TreatListAdapter adapter;
    final Treat treat;

    RemoveTreatRunnable(TreatListAdapter adapter, Treat treat) {
        this.adapter = adapter;
        this.treat = treat;
    }

    @Override
    public void run() {
        // As a row's removal does: with the last treat the footer goes too.
        new TreatRemovalAction(adapter).removeTreat(treat);
    }
}
