/*
 * Asks the list container's parent to fit system windows again, so window insets are dispatched
 * anew.
 */
package com.garvovex.android.treats.activity;

class StoreListInsetsRunnable implements Runnable {
    final StoreMapActivity activity;

    StoreListInsetsRunnable(StoreMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listContainer.getParent().requestFitSystemWindows();
    }
}
