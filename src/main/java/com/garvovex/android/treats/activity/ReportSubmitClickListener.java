/*
 * Routes a click on the report screen's submit button to the activity's onSubmitClicked. Butter
 * Knife's DebouncingOnClickListener reaches doClick only for clicks it lets through.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportSubmitClickListener extends DebouncingOnClickListener {
    final ReportTreatActivity$$ViewInjector injector;
    final ReportTreatActivity activity;

    ReportSubmitClickListener(ReportTreatActivity$$ViewInjector injector, ReportTreatActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    /**
     * The clicked view is ignored because the activity's handler takes no arguments.
     */
    @Override
    public void doClick(View view) {
        this.activity.onSubmitClicked();
    }
}
