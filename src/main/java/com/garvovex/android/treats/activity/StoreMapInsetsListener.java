/*
 * Gives the same window insets to the details and list containers. It then returns whatever the
 * root container reports from applying them.
 */
package com.garvovex.android.treats.activity;

import android.view.View;
import android.view.WindowInsets;

class StoreMapInsetsListener implements View.OnApplyWindowInsetsListener {
    final StoreMapActivity activity;

    StoreMapInsetsListener(StoreMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        activity.detailsContainer.onApplyWindowInsets(insets);
        // The two containers' return values are ignored. Only the root's result goes back to the
        // caller.
        activity.listContainer.onApplyWindowInsets(insets);

        return activity.rootContainer.onApplyWindowInsets(insets);
    }
}
