/*
 * Shows and hides a limited-stock banner over its inherited fading background. The constructor
 * inflates the banner's title, subtitle and image and makes them transparent. showMessage cancels
 * any banner still running, sets the texts and builds one sequence: everything fades in, holds,
 * then fades out.
 */
package com.garvovex.android.treats.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.telstra.labs.treats.R;

import java.util.concurrent.TimeUnit;

/**
 * The banner that tells a treat is in limited stock: showMessage fades it in over the treat's
 * picture with its title and subtitle, holds it a few seconds and fades it out again.
 */
public class LimitedStockContainerLayout extends FadingRelativeLayout {
    /**
     * Length of each fade: the outer set's setDuration gives it to every child animation.
     */
    static final long FADE_DURATION_MILLIS = 300L;
    /**
     * Wait of 4000 ms before the fade-out starts; setDuration does not change a start delay.
     */
    static final long DISPLAY_MILLIS = TimeUnit.SECONDS.toMillis(4);

    final TextView title;
    final TextView subtitle;
    final ImageView image;
    private Animator messageAnimator;

    public LimitedStockContainerLayout(Context context) {
        this(context, null);
    }

    public LimitedStockContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitedStockContainerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_limited_stock, this, true);
        title = (TextView) findViewById(R.id.limited_stock_title);
        subtitle = (TextView) findViewById(R.id.limited_stock_subtitle);
        image = (ImageView) findViewById(R.id.limited_stock_image);
        // Hidden until the first message, so nothing shows over the picture before showMessage.
        title.setAlpha(0f);
        subtitle.setAlpha(0f);
        image.setAlpha(0f);
    }

    public void showMessage(String titleText, String subtitleText) {
        // A second call while a message runs stops the earlier one, so two sequences never drive
        // the same views at once.
        if (messageAnimator != null) {
            messageAnimator.cancel();
        }
        title.setText(titleText);
        subtitle.setText(subtitleText);

        AnimatorSet fadeIn = new AnimatorSet();
        fadeIn.playTogether(ObjectAnimator.ofFloat(this, new FadePercentageProperty(Float.class, "fadePercentage"), 0f, 1f),
            ObjectAnimator.ofFloat(title, ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(subtitle, ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(image, ALPHA, 0f, 1f));

        // The background's fade-out goes through a plain value animator whose listener gets each
        // value from 1 down to 0.
        ValueAnimator backgroundOut = ValueAnimator.ofFloat(1f, 0f);
        backgroundOut.addUpdateListener(new LimitedStockAlphaListener(this));
        AnimatorSet fadeOut = new AnimatorSet();
        fadeOut.playTogether(backgroundOut,
            ObjectAnimator.ofFloat(title, ALPHA, 1f, 0f),
            ObjectAnimator.ofFloat(subtitle, ALPHA, 1f, 0f),
            ObjectAnimator.ofFloat(image, ALPHA, 1f, 0f));
        fadeOut.setStartDelay(DISPLAY_MILLIS);
        fadeOut.addListener(new LimitedStockFadeOutListener(this));

        AnimatorSet message = new AnimatorSet();
        message.playSequentially(fadeIn, fadeOut);
        // Timeline: 300 ms fade-in, 4000 ms hold, 300 ms fade-out, so one message lasts 4600 ms.
        message.setDuration(FADE_DURATION_MILLIS);
        // Kept so the next call can cancel it.
        messageAnimator = message;
        message.start();
    }
}
