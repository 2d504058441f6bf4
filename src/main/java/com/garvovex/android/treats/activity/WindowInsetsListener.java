package com.garvovex.android.treats.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps the content clear of the status and navigation bars that the screen is drawn under.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    final NoTreatsInAreaActivity activity;

    WindowInsetsListener(NoTreatsInAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // WindowInsets exists only from API 21 on. The insets become padding, so the content stays
        // out from under the system bars.
        activity.contentContainer.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // The insets are consumed so views further down do not apply them a second time.
        return insets.consumeSystemWindowInsets();
    }
}
