/*
 * Sets the given item animator on the saved list's RecyclerView when run. Because it is a
 * Runnable, the change can be posted for later.
 */
package com.garvovex.android.treats.activity;

import android.support.v7.widget.RecyclerView;

class SetItemAnimatorRunnable implements Runnable {
    final SavedTreatListActivity activity;
    final RecyclerView.ItemAnimator itemAnimator;

    SetItemAnimatorRunnable(SavedTreatListActivity activity, RecyclerView.ItemAnimator itemAnimator) {
        this.activity = activity;
        this.itemAnimator = itemAnimator;
    }

    @Override
    public void run() {
        activity.recyclerView.setItemAnimator(itemAnimator);
    }
}
