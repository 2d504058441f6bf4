/*
 * Rx action that asks the saved list's presenter to delete each treat it receives.
 */
package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

class SavedTreatRemovedAction implements Action1<Treat> {
    final SavedTreatListActivity activity;

    SavedTreatRemovedAction(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatRemoved(Treat treat) {
        activity.getPresenter().deleteTreat(treat);
    }

    /**
     * call only delegates, so onTreatRemoved can also be invoked directly.
     */
    @Override
    public void call(Treat treat) {
        onTreatRemoved(treat);
    }
}
