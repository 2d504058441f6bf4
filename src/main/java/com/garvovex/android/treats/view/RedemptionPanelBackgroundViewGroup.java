/*
 * Paints the redemption panel's background by state. setDisplayMode picks the ground colour and
 * starts an endless animator only for ACTIVATED; any other mode stops it. A listener feeds the
 * turn and glow back into angle and overlayPaint, and onDraw paints ground, glow and rays from
 * that shared state. Detaching from the window stops the animator.
 */
package com.garvovex.android.treats.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.telstra.labs.treats.R;

/**
 * Background of the redemption panel. An activated treat shows on a green ground that glows and
 * fades, with rays that turn slowly; a used one on a grey ground; NONE draws nothing over the
 * layout's own background.
 */
public class RedemptionPanelBackgroundViewGroup extends FrameLayout {
    /**
     * Each ray spans 180/12 = 15 degrees and rays start every 30 degrees, so half the circle is
     * lit.
     */
    static final int RAY_COUNT = 12;
    /**
     * One pass of the animator, from 0 to 360 degrees.
     */
    static final long TURN_MILLIS = 20000L;

    /**
     * The glow comes and goes once per turn.
     */
    static final Interpolator alphaInterpolator = new CycleInterpolator(0.5f);

    /**
     * Its colour is set only for ACTIVATED and USED, so it has none until a mode is first chosen.
     */
    final Paint groundPaint = new Paint();
    final Paint rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint overlayPaint = new Paint();
    final Path rays = new Path();

    /**
     * Starts at NONE, so onDraw draws nothing until a mode is set.
     */
    RedemptionState displayMode = RedemptionState.NONE;
    /**
     * Degrees added to every ray's starting angle.
     */
    float angle;
    /**
     * Null whenever no animation runs; stopAnimation and resetBackground rely on that.
     */
    ValueAnimator animator;

    public RedemptionPanelBackgroundViewGroup(Context context) {
        this(context, null);
    }

    public RedemptionPanelBackgroundViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedemptionPanelBackgroundViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A FrameLayout skips onDraw by default; without this the panel would never paint.
        setWillNotDraw(false);
        rayPaint.setColor(ContextCompat.getColor(context, R.color.redemption_panel_rays));
        overlayPaint.setColor(ContextCompat.getColor(context, R.color.redemption_panel_glow));
        // The glow starts invisible.
        overlayPaint.setAlpha(0);
    }

    public void setDisplayMode(RedemptionState displayMode) {
        // Setting the same mode again returns here, so a running turn is not restarted.
        if (this.displayMode == displayMode) {
            return;
        }
        this.displayMode = displayMode;
        // Stops any running animator first, so two never drive the same angle and glow.
        stopAnimation();
        if (displayMode == RedemptionState.ACTIVATED) {
            groundPaint.setColor(ContextCompat.getColor(getContext(), R.color.redemption_panel_activated));
            startAnimation();
        } else if (displayMode == RedemptionState.USED) {
            groundPaint.setColor(ContextCompat.getColor(getContext(), R.color.redemption_panel_used));
        }
        // After the animator's last frame, which may still be on its way.
        post(new RedemptionPanelRefresher(this));
    }

    void startAnimation() {
        RedemptionPanelAnimListener listener = new RedemptionPanelAnimListener(this);
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Each reversed pass is mirrored by the listener, so the rays keep turning one way.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.start();
    }

    void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Back to the still picture of the current mode.
     */
    void resetBackground() {
        // While animating, the listener owns angle and glow, so only a redraw is asked for.
        if (animator == null) {
            angle = 0f;
            overlayPaint.setAlpha(0);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the endless animator would keep running after the view leaves the screen.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No ground, glow or rays, so the layout's own background shows.
        if (displayMode == RedemptionState.NONE) {
            return;
        }
        // Layers in order: ground, then glow, then rays on top.
        canvas.drawPaint(groundPaint);
        if (displayMode == RedemptionState.ACTIVATED) {
            canvas.drawPaint(overlayPaint);
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            // Half the diagonal, so every ray reaches the corners: a 1080 by 1920 view gives cx
            // 540, cy 960 and radius about 1101.
            float radius = (float) Math.hypot(cx, cy);
            // The path is rebuilt each frame from the current angle.
            rays.reset();
            for (int i = 0; i < RAY_COUNT; i++) {
                // With angle 0, ray 1 spans 30 to 45 degrees; y grows downward on screen, so
                // growing angles turn clockwise.
                double from = Math.toRadians(angle + i * 360f / RAY_COUNT);
                double to = from + Math.PI / RAY_COUNT;
                rays.moveTo(cx, cy);
                rays.lineTo(cx + radius * (float) Math.cos(from), cy + radius * (float) Math.sin(from));
                rays.lineTo(cx + radius * (float) Math.cos(to), cy + radius * (float) Math.sin(to));
                rays.close();
            }
            canvas.drawPath(rays, rayPaint);
        }
    }
}
