/*
 * Turns swiping on the saved treat list on or off according to the list's scroll state.
 */
package com.garvovex.android.treats.activity;

import android.support.v7.widget.RecyclerView;

class SavedTreatScrollListener extends RecyclerView.OnScrollListener {
    final SavedTreatListActivity activity;

    SavedTreatScrollListener(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    /**
     * Swiping is re-enabled only when the state next changes to idle or dragging.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // swiping is disabled while the list is settling
        activity.swipeHelper.setSwipeEnabled(newState != RecyclerView.SCROLL_STATE_SETTLING);
    }
}
