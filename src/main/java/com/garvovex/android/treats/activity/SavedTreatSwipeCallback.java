package com.garvovex.android.treats.activity;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

/**
 * Item animator for the saved list that animates an added item's view in at full opacity,
 * taking no time.
 */
class SavedTreatSwipeCallback extends BaseItemAnimator {
    final SavedTreatListActivity activity;

    SavedTreatSwipeCallback(SavedTreatListActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder viewHolder) {
        ViewCompat.animate(viewHolder.itemView).alpha(1f).setDuration(0L).setListener(new DefaultAddVpaListener(viewHolder)).start();
    }
}
