/*
 * Forwards a debounced click to FilterBarFragment.onTreatsBagButtonClicked and ignores the clicked
 * view. DebouncingOnClickListener drops repeat clicks until it re-arms, so a rapid double tap
 * reaches the fragment once.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TreatsBagButtonClickListener extends DebouncingOnClickListener {
    
    // Instance Variables
    final FilterBarFragment$$ViewInjector injector;
    final FilterBarFragment fragment;
    
    /* package */ TreatsBagButtonClickListener(FilterBarFragment$$ViewInjector injector, FilterBarFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onTreatsBagButtonClicked();
    }
    
}
