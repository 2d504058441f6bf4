package com.garvovex.android.treats.view;

/**
 * Reports a row's dismissal once its swipe-out animation has ended.
 */
class DismissRunnable implements Runnable {
    /**
     * Kept strongly, so the row stays reachable until this runnable is dropped.
     */
    final SwipeableItemView itemView;

    DismissRunnable(SwipeableItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void run() {
        itemView.onDismissed();
    }
}
