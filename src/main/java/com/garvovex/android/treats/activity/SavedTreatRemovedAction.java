package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.android.treats.presenter.SavedListPresenter;
import com.garvovex.treats.model.Treat;

/**
 * Passes a treat that was removed from the list on to the presenter, which deletes it.
 */
class SavedTreatRemovedAction implements Action1 {
    final SavedTreatListActivity activity;

    SavedTreatRemovedAction(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatRemoved(Treat treat) {
        ((SavedListPresenter) activity.getPresenter()).deleteTreat(treat);
    }

    @Override
    public void call(Object object) {
        onTreatRemoved((Treat) object);
    }
}
