package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

/**
 * Passes an updated treat on to the presenter through its onTreatRemoved call.
 */
class SavedTreatUpdatedAction implements Action1<Treat> {
    final SavedTreatListActivity activity;

    SavedTreatUpdatedAction(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatUpdated(Treat treat) {
        activity.getPresenter().onTreatRemoved(treat);
    }

    @Override
    public void call(Treat treat) {
        onTreatUpdated(treat);
    }
}
