package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Action button on the activation warning, debounced so repeated taps count as one.
 */
class ActivationActionClickListener extends DebouncingOnClickListener {
    final ActivationWarningActivity$$ViewInjector injector;
    final ActivationWarningActivity activity;

    ActivationActionClickListener(ActivationWarningActivity$$ViewInjector injector, ActivationWarningActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    /**
     * The base calls this only for the first tap until its posted re-enable runs, so a double tap
     * acts once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onActionBtnClicked();
    }
}
