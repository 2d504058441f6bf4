package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.ViewUtils;

import rx.Observable;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;

/**
 * A spinner with a message while something loads; on a failure the error in its place, with an
 * action button (such as a retry) whose taps getEvents() emits.
 */
public class LoadingView extends LinearLayout {
    @InjectView(R.id.loading_progress) ProgressBar progressBar;
    @InjectView(R.id.loading_text) TextView text;
    @InjectView(R.id.loading_error_text) TextView errorText;
    @InjectView(R.id.loading_action_btn) TreatPillButton actionButton;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical and centred, so the spinner, texts and button stack in the middle.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        // Must follow inflate, as the ids are found among the inflated children.
        ButterKnife.inject(this);
    }

    /**
     * Shows the spinner with the message, in place of an error.
     */
    public void setText(String message) {
        text.setText(message);
        // setText and setErrorText each show one side and hide the other, so only the spinner with
        // its message or the error is visible.
        ViewUtils.show(progressBar, text);
        ViewUtils.hide(errorText);
    }

    /**
     * Shows the error in place of the spinner and its message.
     */
    public void setErrorText(String error) {
        errorText.setText(error);
        ViewUtils.show(errorText);
        ViewUtils.hide(progressBar, text);
    }

    /**
     * Null hides the action button.
     */
    public void setActionText(String action) {
        // Null or empty text hides the button; any other text shows it.
        ViewUtils.setTextOrHide(actionButton, action);
    }

    /**
     * Taps on the action button.
     */
    public Observable<OnClickEvent> getEvents() {
        return ViewObservable.clicks(actionButton);
    }
}
