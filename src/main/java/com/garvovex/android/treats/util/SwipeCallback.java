/*
 * Receives a row's signed horizontal swipe offset while it moves and on release.
 */
package com.garvovex.android.treats.util;

import android.view.View;

public interface SwipeCallback {
    void onSwiping(View view, float extent);

    void onSwiped(View view, float extent);
}
