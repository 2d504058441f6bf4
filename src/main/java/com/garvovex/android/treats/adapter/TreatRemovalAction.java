/*
 * Takes a treat out of the adapter's sorted list, either as an Rx action on row removal and
 * dismissal streams or when called directly. A full data change is signalled only when the list
 * becomes empty.
 */
package com.garvovex.android.treats.adapter;

import com.garvovex.treats.model.Treat;

import rx.functions.Action1;

/**
 * Removes the emitted treat from the adapter's list.
 */
class TreatRemovalAction implements Action1<Treat> {

    final TreatListAdapter adapter;

    TreatRemovalAction(TreatListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Emptying the list drops the item count straight to 0, footer included; for example, 1 treat
     * gives 2 items before and 0 after, so the whole adapter is refreshed.
     */
    public void removeTreat(Treat treat) {
        adapter.treats.remove(treat);
        if (adapter.getTreatCount() == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void call(Treat treat) {
        removeTreat(treat);
    }
}
