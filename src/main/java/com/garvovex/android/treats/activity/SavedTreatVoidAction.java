package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.android.treats.presenter.SavedListPresenter;

/**
 * Called when the saved list becomes empty; it asks the presenter to show the empty state.
 */
class SavedTreatVoidAction implements Action1 {
    final SavedTreatListActivity activity;

    SavedTreatVoidAction(SavedTreatListActivity activity) {
        this.activity = activity;
    }

    public void onVoidEvent(Void event) {
        ((SavedListPresenter) activity.getPresenter()).showEmptyState();
    }

    @Override
    public void call(Object event) {
        onVoidEvent((Void) event);
    }
}
