package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

/**
 * Passes a clicked treat on to the presenter as the selected treat.
 */
class SavedTreatAddedAction implements Action1<Treat> {
    final SavedTreatListActivity activity;

    SavedTreatAddedAction(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatClicked(Treat treat) {
        activity.getPresenter().onTreatSelected(treat);
    }

    @Override
    public void call(Treat treat) {
        onTreatClicked(treat);
    }
}
