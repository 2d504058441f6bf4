package com.garvovex.android.treats.view;

/**
 * Brings the bag button back to its size after the pulse.
 */
class BagPulseEndRunnable implements Runnable {
    final TreatsBagButton button;

    BagPulseEndRunnable(TreatsBagButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        // The view's animator starts by itself on the next frame, so no start() is needed.
        button.animate().scaleX(1f).scaleY(1f).setDuration(150L);
    }
}
