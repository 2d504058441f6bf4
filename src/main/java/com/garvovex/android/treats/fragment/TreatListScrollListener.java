package com.garvovex.android.treats.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Lets go of swiped rows when the list scrolls, and tells the list when its footer comes into
 * sight.
 */
class TreatListScrollListener extends RecyclerView.OnScrollListener {
    final TreatListFragment fragment;

    TreatListScrollListener(TreatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        fragment.adapter.resetTracker(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // getItemCount counts the footer as the last row, so with 10 treats the check holds when
        // position 10 is in sight, and an empty list never asks.
        if (fragment.adapter.getTreatCount() > 0
                && fragment.layoutManager.findLastVisibleItemPosition() == fragment.adapter.getItemCount() - 1) {
            // Handed on after the scroll callback: the footer's change can't be made inside it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    fragment.onFooterReached();
                }
            });
        }
    }
}
