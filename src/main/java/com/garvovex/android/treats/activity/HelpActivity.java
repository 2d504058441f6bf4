/*
 * Shows the app's help text, formatted from a string resource, and reports the screen to analytics
 * each time it starts. Its views and tracker come from the base class's layout and the component.
 */
package com.garvovex.android.treats.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.data.analytics.AnalyticsTracker;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.util.ViewUtils;

public class HelpActivity extends BaseActivity {

    /**
     * onStart uses it, so it must be set before the screen starts.
     */
    AnalyticsTracker tracker;

    @InjectView(R.id.help_tv)
    TextView body;

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The string resource goes through formatText, not straight into the view, so its markup
        // is applied.
        body.setText(ViewUtils.formatText(getString(R.string.help_text)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reported on every start, not only on creation, so coming back to the screen counts
        // again.
        tracker.trackScreen("Help with treat");
    }
}
