/*
 * Binds the report form's six views to ReportTreatActivity's fields and attaches a touch listener
 * to the input area and a click listener to the send button. inject reads each view by id from
 * source, casts it to the field type and stores it; reset sets the same six fields back to null.
 */
package com.garvovex.android.treats.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

/**
 * Injects annotated views/fields/listeners on {@link ReportTreatActivity}
 */
public class ReportTreatActivity$$ViewInjector<T extends ReportTreatActivity> implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the reportInputContainer field and the touch listener, so the
        // description names onInputAreaTouched too.
        view = finder.findRequiredView(source, R.id.report_input, "field 'reportInputContainer' and method 'onInputAreaTouched'");
        target.reportInputContainer = finder.castView(view, R.id.report_input, "field 'reportInputContainer'");
        view.setOnTouchListener(new ReportTouchListener(this, target));
        view = finder.findRequiredView(source, R.id.report_button_send, "field 'sendButton' and method 'onSubmitClicked'");
        target.sendButton = finder.castView(view, R.id.report_button_send, "field 'sendButton'");
        // The send button's listener is built from this injector and the target, like the touch
        // listener above.
        view.setOnClickListener(new ReportSubmitClickListener(this, target));
        // A missing id or a wrong view type stops inject with an error naming the field.
        target.sendProgressBar = finder.castView(finder.findRequiredView(source, R.id.report_progress_bar_send, "field 'sendProgressBar'"), R.id.report_progress_bar_send, "field 'sendProgressBar'");
        target.input = finder.castView(finder.findRequiredView(source, R.id.complaint_edt, "field 'input'"), R.id.complaint_edt, "field 'input'");
        target.secondaryText = finder.castView(finder.findRequiredView(source, R.id.report_secondary_info, "field 'secondaryText'"), R.id.report_secondary_info, "field 'secondaryText'");
        target.confirmContainer = finder.castView(finder.findRequiredView(source, R.id.report_confirm, "field 'confirmContainer'"), R.id.report_confirm, "field 'confirmContainer'");
    }

    /**
     * Clears only the six fields; the listeners set in inject stay on their views.
     */
    @Override
    public void reset(T target) {
        target.reportInputContainer = null;
        target.sendButton = null;
        target.sendProgressBar = null;
        target.input = null;
        target.secondaryText = null;
        target.confirmContainer = null;
    }
}
