package com.garvovex.android.treats.util;

import android.os.Build;

/**
 * Guards calls to framework APIs that only newer platform versions have.
 */
public final class SdkCheck {

    /**
     * Holds only static checks, so it is never instantiated.
     */
    private SdkCheck() {
    }

    /**
     * True when the device runs the given API level or a newer one, e.g.
     * Build.VERSION_CODES.LOLLIPOP.
     */
    public static boolean isAtLeast(int apiLevel) {
        // Inclusive: the level asked for itself counts as supported.
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
