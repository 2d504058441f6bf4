package com.garvovex.android.treats.data;

import android.content.Context;

/**
 * Tells the breakpoint of the screen's current width.
 */
public class ScreenSizeProvider {
    final Context context;

    public ScreenSizeProvider(Context context) {
        this.context = context;
    }

    public ScreenSize getScreenSize() {
        // The width is read on every call, so after a rotation the next call reflects the new
        // width.
        return ScreenSize.forWidth(context.getResources().getConfiguration().screenWidthDp);
    }
}
