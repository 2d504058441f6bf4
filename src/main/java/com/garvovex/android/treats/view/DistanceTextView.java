package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telstra.labs.treats.R;

/**
 * Shows a distance: in metres under a kilometre, else in kilometres to one decimal.
 */
public class DistanceTextView extends TextView {

    public DistanceTextView(Context context) {
        this(context, null);
    }

    public DistanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param metres the distance in metres
     */
    public void setDistance(float metres) {
        // Metres are rounded to a whole number, e.g. 250.6 to 251. From 1000 up, the value is
        // divided, e.g. 1530 passes 1.53 to the kilometres string.
        setText(metres < 1000
                ? getResources().getString(R.string.distance_metres, Math.round(metres))
                : getResources().getString(R.string.distance_kilometres, metres / 1000));
    }
}
