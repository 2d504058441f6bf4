package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A list row that follows a horizontal swipe. Let go past a part of its width, it leaves the list
 * to the side it was swiped to and reports the dismissal; otherwise it springs back.
 */
public abstract class SwipeableItemView extends FrameLayout {

    /**
     * Part of the row's width that a swipe must cover for the row to be dismissed.
     */
    static final float DISMISS_FRACTION = 0.4f;

    public SwipeableItemView(Context context) {
        this(context, null);
    }

    public SwipeableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeableItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called once the row has left the list after a swipe.
     */
    protected abstract void onDismissed();

    /**
     * @param extent signed horizontal distance of the finger from where the swipe started, in
     *               pixels; the row moves with it and fades as it nears its own width.
     */
    public void setSwipeProgress(float extent) {
        setTranslationX(extent);
        // For example, at a width of 1000, an extent of -250 gives an alpha of 0.75; past the full
        // width the alpha stays at 0.
        setAlpha(1f - Math.min(1f, Math.abs(extent) / getWidth()));
    }

    /**
     * @param extent signed distance covered when the finger was lifted, in pixels.
     */
    public void finishSwipe(float extent) {
        // The comparison is strict: with a width of 1000, a swipe of exactly 400 px springs back
        // and 401 px dismisses.
        if (Math.abs(extent) > getWidth() * DISMISS_FRACTION) {
            // The row slides a full width out, to the side the swipe went.
            animate().translationX(Math.signum(extent) * getWidth()).alpha(0f)
                    .withEndAction(new DismissRunnable(this));
        } else {
            animate().translationX(0f).alpha(1f);
        }
    }

    /**
     * Puts a recycled row back in its resting place.
     */
    protected void resetSwipe() {
        // Cancelling also drops the end action of a dismissal still under way, so a reused row is
        // not reported as dismissed.
        animate().cancel();
        setTranslationX(0f);
        setAlpha(1f);
    }
}
