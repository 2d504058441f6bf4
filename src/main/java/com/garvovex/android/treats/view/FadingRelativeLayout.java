package com.garvovex.android.treats.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telstra.labs.treats.R;

/**
 * A RelativeLayout whose background fades in and out: fadePaint fills it behind its children, at
 * the opacity set by setFadePercentage (0 clear, 1 solid). It starts clear.
 */
public class FadingRelativeLayout extends RelativeLayout {
    final Paint fadePaint = new Paint();

    public FadingRelativeLayout(Context context) {
        this(context, null);
    }

    public FadingRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fadePaint.setColor(ContextCompat.getColor(context, R.color.primary_dark));
        // Alpha is set after the colour, since setColor replaces the paint's alpha with the
        // colour's own.
        fadePaint.setAlpha(0);
    }

    public void setFadePercentage(Float percentage) {
        // Truncated to 0..255: 0.5 gives 127, and 1 gives 255. A null percentage throws on
        // unboxing.
        fadePaint.setAlpha((int) (percentage * 255));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn before the children, so the fill lies over the layout's background but under them.
        canvas.drawRect(0, 0, getWidth(), getHeight(), fadePaint);
        super.dispatchDraw(canvas);
    }
}
