/*
 * Collects the text of a report about one treat and sends it through ReportTreatPresenter, which
 * is built with the treat id taken from the launching intent. The presenter works the form through
 * ResetView: lockForm and unlockForm disable and re-enable it, showError opens a dialog, and
 * showConfirmation replaces the form.
 */
package com.garvovex.android.treats.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.fragment.DialogHelper;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.ReportTreatPresenter;
import com.garvovex.android.treats.contract.ResetView;
import com.garvovex.android.treats.util.ViewUtils;

/**
 * Activity for gathering input from user for a treat report.
 */
public class ReportTreatActivity extends BasePresenterActivity<ReportTreatPresenter> implements ResetView {
    @InjectView(R.id.report_input)
    ViewGroup reportInputContainer;
    @InjectView(R.id.report_button_send)
    ImageButton sendButton;
    @InjectView(R.id.report_progress_bar_send)
    ProgressBar sendProgressBar;
    @InjectView(R.id.complaint_edt)
    EditText input;
    @InjectView(R.id.report_secondary_info)
    TextView secondaryText;
    @InjectView(R.id.report_confirm)
    ViewGroup confirmContainer;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_report_treat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LinkMovementMethod makes links inside secondaryText respond to taps.
        secondaryText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Touching the input area drops focus and hides the keyboard; returning false leaves the touch
     * unconsumed, so other handling still sees it.
     */
    @OnTouch(R.id.report_input) boolean onInputAreaTouched() {
        reportInputContainer.clearFocus();
        ViewUtils.hideKeyboard(reportInputContainer);
        return false;
    }

    @OnClick(R.id.report_button_send) void onSubmitClicked() {
        // Sends the text exactly as typed, with no trimming or empty check here.
        getPresenter().submitReport(input.getText().toString());
    }

    @Override
    protected void inject(AppComponent serviceComponent) {
        serviceComponent.inject(this);
    }

    @Override
    protected ReportTreatPresenter createPresenter(AppComponent appComponent) {
        return createReportTreatPresenter(appComponent);
    }

    protected ReportTreatPresenter createReportTreatPresenter(AppComponent appComponent) {
        // -1 marks a missing extra, so an intent without _treat_id, or with -1 as its value, fails
        // presenter creation with an IllegalStateException.
        int treatId = getIntent().getIntExtra("_treat_id", -1);

        if (treatId == -1) {
            throw new IllegalStateException("No treat id passed");
        }

        return new ReportTreatPresenter(this, appComponent, treatId);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void lockForm() {
        ViewUtils.show(sendProgressBar);
        // INVISIBLE rather than GONE keeps the button's layout space, so nothing around it moves
        // while the form is locked.
        sendButton.setVisibility(View.INVISIBLE);
        input.setEnabled(false);
        reportInputContainer.setEnabled(false);
        sendButton.setEnabled(false);
        secondaryText.setEnabled(false);
        // Dimmed to half opacity while disabled; unlockForm() brings it back to 1.
        reportInputContainer.setAlpha(0.5f);
    }

    @Override
    public void unlockForm() {
        ViewUtils.show(sendButton);
        // Reverses each step of lockForm, returning the form to its editable state.
        sendProgressBar.setVisibility(View.INVISIBLE);
        input.setEnabled(true);
        reportInputContainer.setEnabled(true);
        sendButton.setEnabled(true);
        secondaryText.setEnabled(true);
        reportInputContainer.setAlpha(1f);
    }

    @Override
    public void showError(String error) {
        // Shows the message in a dialog through the support fragment manager.
        DialogHelper.showError(this, getSupportFragmentManager(), error);
    }

    @Override
    public void showConfirmation() {
        // This swaps the whole form for the confirmation view once a submission completes.
        ViewUtils.hide(reportInputContainer, sendProgressBar, sendButton);
        ViewUtils.show(confirmContainer);
    }
}
