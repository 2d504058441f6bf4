package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telstra.labs.treats.R;

/**
 * Shows a distance: in metres below a kilometre, else in kilometres to one decimal.
 */
public class DistanceTextView extends TextView {

    public DistanceTextView(Context context) {
        super(context);
    }

    public DistanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DistanceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDistance(float metres) {
        if (metres < 1000) {
            setText(getResources().getString(R.string.distance_metres, Math.round(metres)));
        } else {
            setText(getResources().getString(R.string.distance_kilometres, metres / 1000));
        }
    }
}
