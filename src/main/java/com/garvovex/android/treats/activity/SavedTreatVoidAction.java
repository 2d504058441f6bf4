/*
 * Rx action for a Void signal that tells the saved list's presenter to show its empty state.
 */
package com.garvovex.android.treats.activity;

import rx.functions.Action1;

class SavedTreatVoidAction implements Action1<Void> {
    final SavedTreatListActivity activity;

    SavedTreatVoidAction(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    public void onListEmpty(Void event) {
        activity.getPresenter().showEmptyState();
    }

    /**
     * The Void value carries nothing and goes unused.
     */
    @Override
    public void call(Void event) {
        onListEmpty(event);
    }
}
