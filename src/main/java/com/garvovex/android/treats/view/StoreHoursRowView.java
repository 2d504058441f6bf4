/*
 * Builds its two text columns in code rather than from a layout: the constructor adds the day and
 * hours views, and setHighlighted switches both of them together between an emphasised bold look
 * and a light, normal-weight look.
 */
package com.garvovex.android.treats.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telstra.labs.treats.R;

/**
 * One day of a store's opening hours: the day's name on the left, its hours on the right; today's
 * row stands out.
 */
public class StoreHoursRowView extends LinearLayout {
    final TextView dayText;
    final TextView hoursText;

    public StoreHoursRowView(Context context) {
        this(context, null);
    }

    public StoreHoursRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreHoursRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        dayText = new TextView(context);
        hoursText = new TextView(context);
        // Zero width with weight 1 lets the day text take all the space left over, so the hours
        // sit at the right edge at their own width.
        addView(dayText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(hoursText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Every new row starts in the plain look, so its colour and weight come from this class
        // and not from the TextView defaults.
        setHighlighted(false);
    }

    public void setDay(@StringRes int day) {
        dayText.setText(day);
    }

    /**
     * A day without hours shows none.
     */
    public void setHours(String hours) {
        hoursText.setText(hours);
    }

    public void setHighlighted(boolean highlighted) {
        // For example, true gives both texts the emphasised availability colour in bold, and false
        // gives the light text colour in normal weight.
        int color = ContextCompat.getColor(getContext(), highlighted ? R.color.emphasized_availability_color : R.color.text_light);
        int style = highlighted ? Typeface.BOLD : Typeface.NORMAL;
        for (TextView text : new TextView[] { dayText, hoursText }) {
            text.setTextColor(color);
            text.setTypeface(null, style);
        }
    }
}
