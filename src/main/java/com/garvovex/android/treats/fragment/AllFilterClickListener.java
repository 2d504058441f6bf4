/*
 * Forwards a click to FilterBarFragment.onAllFilterClicked and ignores the clicked view.
 * ButterKnife's DebouncingOnClickListener calls doClick from its onClick and drops further clicks
 * until it re-arms, so rapid double taps reach the fragment once.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllFilterClickListener extends DebouncingOnClickListener {
    
    // Instance Variables
    final FilterBarFragment$$ViewInjector injector;
    final FilterBarFragment fragment;
    
    /* package */ AllFilterClickListener(FilterBarFragment$$ViewInjector injector, FilterBarFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onAllFilterClicked();
    }
    
}
