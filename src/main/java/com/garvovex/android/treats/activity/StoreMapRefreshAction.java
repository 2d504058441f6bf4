package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.android.treats.presenter.TreatNavigationPresenter;

/**
 * Switches to the list screen when "show other locations" is clicked; the emitted value is unused.
 */
class StoreMapRefreshAction implements Action1 {
    final LoadStoreMapRunnable parent;

    StoreMapRefreshAction(LoadStoreMapRunnable parent) {
        this.parent = parent;
    }

    public void onRefreshRequested(Void ignored) {
        ((TreatNavigationPresenter) parent.activity.getPresenter()).showListScreen();
    }

    @Override
    public void call(Object ignored) {
        onRefreshRequested((Void) ignored);
    }
}
