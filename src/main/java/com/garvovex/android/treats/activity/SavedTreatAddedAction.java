package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

/**
 * Passes a treat that was added to the saved list on to the presenter as the selected treat.
 */
class SavedTreatAddedAction implements Action1<Treat> {
    final SavedTreatListActivity activity;

    SavedTreatAddedAction(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatAdded(Treat treat) {
        activity.getPresenter().onTreatSelected(treat);
    }

    @Override
    public void call(Treat treat) {
        onTreatAdded(treat);
    }
}
