/*
 * Forwards a debounced click to FilterBarFragment.onFilterContainerClicked and ignores the clicked
 * view. Repeat clicks are dropped until DebouncingOnClickListener re-arms, so a double tap reaches
 * the fragment once.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterContainerClickListener extends DebouncingOnClickListener {
    
    // Instance Variables
    final FilterBarFragment$$ViewInjector injector;
    final FilterBarFragment fragment;
    
    /* package */ FilterContainerClickListener(FilterBarFragment$$ViewInjector injector, FilterBarFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onFilterContainerClicked();
    }
    
}
