/*
 * Debounced click listener that hands each accepted tap on its view to the coach marks fragment's
 * OK handler.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards OK taps to the coach marks.
 */
class OkButtonClickListener extends DebouncingOnClickListener {

    final TreatListCoachMarksFragment$$ViewInjector injector;
    final TreatListCoachMarksFragment fragment;

    OkButtonClickListener(TreatListCoachMarksFragment$$ViewInjector injector, TreatListCoachMarksFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    /**
     * ButterKnife's debouncing base calls doClick rather than onClick, so the tap is handled here.
     */
    @Override
    public void doClick(View view) {
        fragment.onOkButtonClicked();
    }
}
