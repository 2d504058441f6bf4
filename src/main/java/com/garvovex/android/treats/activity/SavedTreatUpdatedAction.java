package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

/**
 * Passes a treat removed from the list on to the presenter, which tracks the removal.
 */
class SavedTreatUpdatedAction implements Action1<Treat> {
    final SavedTreatListActivity activity;

    SavedTreatUpdatedAction(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatRemoved(Treat treat) {
        activity.getPresenter().onTreatRemoved(treat);
    }

    @Override
    public void call(Treat treat) {
        onTreatRemoved(treat);
    }
}
