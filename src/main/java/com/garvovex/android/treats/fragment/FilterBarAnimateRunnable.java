package com.garvovex.android.treats.fragment;

/**
 * Defers animateFilterBar so it can be posted; both flags are fixed at construction.
 */
class FilterBarAnimateRunnable extends Object implements Runnable {
    
    // Instance Variables
    final FilterBarFragment fragment;
    final boolean showFilters;
    final boolean animate;
    
    /* package */ FilterBarAnimateRunnable(FilterBarFragment fragment, boolean showFilters, boolean animate) {
        this.fragment = fragment;
        this.showFilters = showFilters;
        this.animate = animate;
    }
    
    @Override
    public void run() {
        fragment.animateFilterBar(showFilters, animate);
    }
    
}
