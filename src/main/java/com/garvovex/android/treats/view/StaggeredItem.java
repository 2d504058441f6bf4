package com.garvovex.android.treats.view;

/**
 * One of the marks of the shared-treat animation: it starts moving once the animation has run for
 * its delay, and progress (0 and up) says how far it has come since.
 */
class StaggeredItem {
    /**
     * This is in milliseconds from the start of the animation; it is fixed when the item is made.
     */
    final long delay;
    float progress;

    StaggeredItem(long delay) {
        this.delay = delay;
    }
}
