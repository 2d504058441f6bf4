/*
 * Whenever the other-locations button emits, switches the store map screen to its list through the
 * presenter's showListScreen.
 */
package com.garvovex.android.treats.activity;

import rx.functions.Action1;

class StoreMapRefreshAction implements Action1<Void> {
    final LoadStoreMapRunnable parent;

    StoreMapRefreshAction(LoadStoreMapRunnable parent) {
        this.parent = parent;
    }

    public void onOtherLocationsClicked(Void ignored) {
        parent.activity.getPresenter().showListScreen();
    }

    @Override
    public void call(Void ignored) {
        onOtherLocationsClicked(ignored);
    }
}
