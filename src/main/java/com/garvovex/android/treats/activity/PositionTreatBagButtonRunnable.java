package com.garvovex.android.treats.activity;

/**
 * Copies the filter bar's bag button position into the treat list.
 */
class PositionTreatBagButtonRunnable implements Runnable {
    final FilterChangedAction parent;

    PositionTreatBagButtonRunnable(FilterChangedAction parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.treatList.setTreatBagButtonPosition(parent.activity.filterBar.getBagPosition());
    }
}
