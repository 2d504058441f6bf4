/*
 * Sends every touch on the report input area to the report activity. The activity's return value
 * decides whether the touch is consumed.
 */
package com.garvovex.android.treats.activity;

import android.view.MotionEvent;
import android.view.View;

class ReportTouchListener implements View.OnTouchListener {
    final ReportTreatActivity$$ViewInjector injector;
    final ReportTreatActivity activity;

    ReportTouchListener(ReportTreatActivity$$ViewInjector injector, ReportTreatActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    /**
     * Returning true consumes the event, so the view's own touch handling does not see it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.activity.onInputAreaTouched();
    }
}
