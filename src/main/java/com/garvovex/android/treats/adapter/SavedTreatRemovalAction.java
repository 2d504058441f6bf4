package com.garvovex.android.treats.adapter;

import com.garvovex.treats.model.Treat;

import rx.functions.Action1;

/**
 * Takes the treat that a row was swiped away with out of the saved list.
 */
class SavedTreatRemovalAction implements Action1<Treat> {

    final SavedTreatListAdapter adapter;

    SavedTreatRemovalAction(SavedTreatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Treat treat) {
        // removeTreat also drops a heading left empty and publishes the removal.
        adapter.removeTreat(treat);
    }
}
