package com.garvovex.android.treats.activity;

/**
 * Copies the filter bar's bag button position into the treat list.
 */
class PositionTreatBagButtonRunnable implements Runnable {
    final TreatBagUpdatedAction parent;

    PositionTreatBagButtonRunnable(TreatBagUpdatedAction parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.treatList.setTreatBagButtonPosition(parent.activity.filterBar.getBagPosition());
    }
}
