package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The bag button: the bag picture with the number of treats in the bag on it.
 */
public class TreatsBagButton extends Button {

    /**
     * -1 until the first count arrives.
     */
    int count = -1;

    public TreatsBagButton(Context context) {
        this(context, null);
    }

    public TreatsBagButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the count; an empty bag shows no number.
     *
     * @param animate true to pulse the button when the count changes
     */
    public void setIcon(int count, boolean animate) {
        // A count of 0 or less shows no number.
        setText(count > 0 ? String.valueOf(count) : "");
        // There is no pulse for the first count or an unchanged count; for example, 2 to 3 grows
        // the button to 130%.
        if (animate && this.count != -1 && this.count != count) {
            animate().scaleX(1.3f).scaleY(1.3f).setDuration(150L).withEndAction(new BagPulseEndRunnable(this));
        }
        // The count is kept even when not animating, so the next change is compared with it.
        this.count = count;
    }
}
