/*
 * Wraps one FilterBarFragment.animateFilterBar call and fixes its two flags at construction.
 * Whatever executes it later, such as a view post, then runs the animation with those captured
 * values.
 */
package com.garvovex.android.treats.fragment;

class FilterBarAnimateRunnable implements Runnable {
    
    // Instance Variables
    final FilterBarFragment fragment;
    final boolean animated;
    final boolean collapse;
    
    /* package */ FilterBarAnimateRunnable(FilterBarFragment fragment, boolean animated, boolean collapse) {
        this.fragment = fragment;
        this.animated = animated;
        this.collapse = collapse;
    }
    
    @Override
    public void run() {
        fragment.animateFilterBar(animated, collapse);
    }
    
}
