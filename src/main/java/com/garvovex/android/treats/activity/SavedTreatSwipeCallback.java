package com.garvovex.android.treats.activity;

import android.support.v4.view.bv;
import android.support.v7.widget.cw;

import d.a.a.a.j;
import d.a.a.a.m;

/**
 * Swipe callback for the saved list that animates the swiped item's view back in at full opacity,
 * taking no time.
 */
class SavedTreatSwipeCallback extends m {
    final SavedTreatListActivity activity;

    SavedTreatSwipeCallback(SavedTreatListActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    protected void b(cw viewHolder) {
        bv.v(viewHolder.BA).d(1f).a(0L).a(new j(this, viewHolder)).start();
    }
}
