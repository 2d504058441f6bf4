package com.garvovex.android.treats.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Switches a text view between the bold and the regular weight of its current font family.
 */
public final class TextStyles {

    private TextStyles() {
    }

    public static void setBold(TextView textView) {
        // With a null typeface the default family is used; a family without a bold face gets fake
        // bold.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    /**
     * Passing style NORMAL also clears any fake bold that setBold may have applied.
     */
    public static void setRegular(TextView textView) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
    }
}
