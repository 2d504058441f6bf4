package com.garvovex.android.treats.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The sparkle shown over a treat's picture while the share prompt is up: a row of marks that pop
 * up one after another and drift across, over and over, until stopAnimation; animateOut then
 * lets them drift on while they fade away.
 */
public class SharedTreatAnimView extends View {
    static final long ANIMATION_DURATION = 1500L;
    static final int ITEM_COUNT = 5;

    final StaggeredItem[] staggeredItems = new StaggeredItem[ITEM_COUNT];
    final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float offsetX;
    private ValueAnimator staggerAnimator;

    public SharedTreatAnimView(Context context) {
        this(context, null);
    }

    public SharedTreatAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharedTreatAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemPaint.setColor(0xCCFFFFFF);
        // The marks set off in turn over the first half of each round.
        for (int i = 0; i < ITEM_COUNT; i++) {
            // Multiplying before dividing keeps the long arithmetic exact: the delays are 0, 150,
            // 300, 450 and 600 ms.
            staggeredItems[i] = new StaggeredItem(i * ANIMATION_DURATION / (2 * ITEM_COUNT));
        }
    }

    /**
     * The space between two marks, so that the row spans the view's width.
     */
    float getTravelDistance(int width) {
        // For example, a width of 500 gives 100 px between marks.
        return width / (float) ITEM_COUNT;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This is also called when an ancestor's visibility changes; only the view's own
        // visibility starts or stops the animation.
        if (changedView == this) {
            if (visibility == VISIBLE) {
                startAnimation();
            } else {
                stopAnimation();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so it is stopped here; otherwise it would keep running
        // after the view has left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    void startAnimation() {
        // Stopping first means repeated starts never leave a second endless animator running.
        stopAnimation();
        staggerAnimator = ValueAnimator.ofFloat(0f, 1f);
        staggerAnimator.setDuration(ANIMATION_DURATION);
        staggerAnimator.setInterpolator(new LinearInterpolator());
        staggerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        staggerAnimator.addUpdateListener(new SharedTreatStaggerListener(this));
        staggerAnimator.start();
    }

    public void stopAnimation() {
        if (staggerAnimator != null) {
            staggerAnimator.cancel();
            staggerAnimator = null;
        }
    }

    /**
     * Moves the marks on by one more step while the view fades out, then runs onEnd.
     */
    public void animateOut(Runnable onEnd) {
        ValueAnimator drift = ValueAnimator.ofFloat(0f, 1f);
        drift.addUpdateListener(new SharedTreatOffsetListener(this));
        AnimatorSet out = new AnimatorSet();
        // The fade starts from the current alpha rather than from 1, so the view does not jump.
        out.playTogether(drift, ObjectAnimator.ofFloat(this, ALPHA, getAlpha(), 0f));
        // Both parts take 500 ms.
        out.setDuration(ANIMATION_DURATION / 3);
        out.addListener(new SharedTreatEndListener(this, onEnd));
        out.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Before layout the width is 0, and the remainder by 0 below would give NaN.
        if (width == 0) {
            return;
        }
        float spacing = getTravelDistance(width);
        // For example, at 500 x 90 the spacing is 100, the largest radius is 15 and the marks sit
        // at y = 30.
        float maxRadius = Math.min(spacing, getHeight()) / 6f;
        float y = getHeight() / 3f;
        for (int i = 0; i < ITEM_COUNT; i++) {
            StaggeredItem item = staggeredItems[i];
            // Each mark grows to full size over the first half of its way; the row wraps around
            // the view's width as it drifts.
            float radius = maxRadius * Math.min(1f, Math.max(0f, item.progress * 2f));
            // For example, at width 500, mark 0 with offsetX 460 lands at (50 + 460) % 500 = 10.
            float x = ((i + 0.5f) * spacing + offsetX) % width;
            canvas.drawCircle(x, y, radius, itemPaint);
        }
    }
}
