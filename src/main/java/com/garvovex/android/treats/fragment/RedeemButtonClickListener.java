package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the redeem button on the treat details fragment.
 */
class RedeemButtonClickListener extends DebouncingOnClickListener {

    // Instance Variables
    final TreatDetailFragment$$ViewInjector injector;
    final TreatDetailFragment fragment;

    /* package */ RedeemButtonClickListener(TreatDetailFragment$$ViewInjector injector, TreatDetailFragment fragment) {
        // Injector reference is kept but unused by doClick.
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Only the first debounced click of a main-thread pass gets through, so redeem can't be
        // set off together with another button.
        fragment.onRedeemClicked();
    }

}
