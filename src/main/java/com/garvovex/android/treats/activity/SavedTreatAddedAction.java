package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.android.treats.presenter.SavedListPresenter;
import com.garvovex.treats.model.Treat;

/**
 * Passes a treat that was added to the saved list on to the presenter as the selected treat.
 */
class SavedTreatAddedAction implements Action1 {
    final SavedTreatListActivity activity;

    SavedTreatAddedAction(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatAdded(Treat treat) {
        ((SavedListPresenter) activity.getPresenter()).onTreatSelected(treat);
    }

    @Override
    public void call(Object object) {
        onTreatAdded((Treat) object);
    }
}
