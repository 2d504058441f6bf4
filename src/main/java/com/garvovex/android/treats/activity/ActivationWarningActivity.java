/*
 * Shows a confirmation screen before a treat is activated. An ActivationPresenter, built from the
 * treat id in the launch intent, drives the screen through DialogView callbacks: showTreatDialog
 * fills in the texts and starts a rotating ray, and showProgress, hideProgress and showError
 * switch the spinner and the action label. The action button asks the presenter to confirm. The
 * presenter can then call openScanner, whose result under request code 1234 goes back to the
 * presenter. Cancel closes the screen, and onStop stops the animation.
 */
package com.garvovex.android.treats.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.DialogView;
import com.garvovex.android.treats.presenter.ActivationPresenter;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.TreatPillButton;

public class ActivationWarningActivity extends BasePresenterActivity<ActivationPresenter> implements DialogView {

    /**
     * When true, the activity finishes as soon as onPresenterReady runs.
     */
    boolean finishWhenDone;

    /**
     * The one running ray rotation, or null when none runs; it is kept so it can be cancelled on
     * restart and in onStop.
     */
    private ObjectAnimator rayAnimator;

    @InjectView(R.id.ray_iv)
    ImageView rayIv;

    @InjectView(R.id.title_tv)
    TextView titleTv;

    @InjectView(R.id.subtitle_tv)
    TextView subtitleTv;

    @InjectView(R.id.action_btn)
    TreatPillButton actionBtn;

    @InjectView(R.id.cancel_btn)
    TreatPillButton cancelBtn;

    @InjectView(R.id.loading_pb)
    ProgressBar loadingPb;

    /**
     * Cancelling first stops repeated showTreatDialog calls from stacking two endless animations
     * on the same view.
     */
    private void startRayAnimation() {
        if (null != rayAnimator) {
            rayAnimator.cancel();
        }

        // With a single value, the rotation runs from the view's current angle to 359 degrees.
        rayAnimator = ObjectAnimator.ofFloat(this.rayIv, View.ROTATION, 359f);
        rayAnimator.setInterpolator(new LinearInterpolator());
        rayAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // At 5000 ms per cycle the ray turns about 72 degrees per second (359 / 5).
        rayAnimator.setDuration(5000L);
        rayAnimator.start();
    }

    @Override
    public void showProgress() {
        ViewUtils.show(loadingPb);
        // Making the label transparent hides it while the button keeps its size; showError sets it
        // back to white.
        actionBtn.setTextColor(Color.TRANSPARENT);
    }

    @Override
    public void hideProgress() {
        // Posting puts the work on the title view's message queue, so it runs later on the UI
        // thread rather than inside this call.
        titleTv.post(new HideProgressRunnable(this));
    }

    @Override
    protected void onPresenterReady() {
        super.onPresenterReady();
        if (finishWhenDone) {
            finish();
        }
    }

    /**
     * A missing extra yields the default of -1. Any negative id throws, so the screen cannot start
     * without a treat id; for example, an intent with no extra gives -1, which is below 0, so it
     * throws.
     */
    protected ActivationPresenter buildPresenter(AppComponent component) {
        final int id = getIntent().getIntExtra("_extra_treat_id", -1);
        if (id < 0) {
            throw new IllegalStateException("No treat id found!");
        }
        return new ActivationPresenter(this, component, id);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected ActivationPresenter createPresenter(AppComponent component) {
        return buildPresenter(component);
    }

    /**
     * The ray animation starts only once the texts are set, so it begins when there is content to
     * show.
     */
    @Override
    public void showTreatDialog(String title, String subtitle, String confirm, String cancel) {
        titleTv.setText(ViewUtils.formatText(title));
        ViewUtils.setTextOrHide(subtitleTv, ViewUtils.formatText(subtitle));
        actionBtn.setText(confirm);
        cancelBtn.setText(cancel);
        startRayAnimation();
    }

    /**
     * This undoes showProgress (spinner hidden, white label) before the message is toasted.
     */
    @Override
    public void showError(String error) {
        ViewUtils.hide(loadingPb);
        actionBtn.setTextColor(Color.WHITE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_activation_warning;
    }

    /**
     * The id goes under the same extra key this activity reads itself. Request code 1234 must
     * match the check in onActivityResult.
     */
    @Override
    public void openScanner(int treatId) {
        Intent intent = new Intent(this, ScannerActivity.class);
        intent.putExtra("_extra_treat_id", treatId);
        ViewUtils.startActivityForResult(this, intent, 1234, actionBtn);
    }

    /**
     * The presenter decides what follows, through the DialogView callbacks.
     */
    @OnClick(R.id.action_btn)
    public void onActionBtnClicked() {
        ActivationPresenter presenter = getPresenter();
        presenter.confirmActivation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner request is forwarded, and only its result code; the data intent is not
        // passed on.
        if (requestCode == 1234) {
            ActivationPresenter presenter = getPresenter();
            presenter.handleScanResult(resultCode);
        }
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelBtnClicked() {
        finish();
    }

    /**
     * Cancelling before super.onStop keeps the endless rotation from running while the screen is
     * hidden. Clearing the field means the ray restarts only when showTreatDialog runs again.
     */
    @Override
    protected void onStop() {
        if (null != rayAnimator) {
            rayAnimator.cancel();
            rayAnimator = null;
        }

        super.onStop();
    }
}
