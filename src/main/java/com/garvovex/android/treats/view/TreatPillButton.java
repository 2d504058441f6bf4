package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's rounded action button; its look comes from the PillButton style.
 */
public class TreatPillButton extends Button {

    public TreatPillButton(Context context) {
        this(context, null);
    }

    public TreatPillButton(Context context, AttributeSet attrs) {
        // Without an explicit style, Button's two-argument constructor applies the default button
        // style.
        super(context, attrs);
    }
}
