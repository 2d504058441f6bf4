/*
 * Debounced handler that forwards a click on any view to
 * FilterBarFragment.onFilterContainerClicked, ignoring the view itself. Clicks arriving before
 * DebouncingOnClickListener re-arms are dropped.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterContainerTouchListener extends DebouncingOnClickListener {
    
    // Instance Variables
    final FilterBarFragment$$ViewInjector injector;
    final FilterBarFragment fragment;
    
    /* package */ FilterContainerTouchListener(FilterBarFragment$$ViewInjector injector, FilterBarFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onFilterContainerClicked();
    }
    
}
