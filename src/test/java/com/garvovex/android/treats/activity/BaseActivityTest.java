/*
 * Robolectric tests of the registration check that HelpActivity goes through on start. A user id
 * stored under "_user_id" in the default shared preferences lets the screen open and bind its
 * views; without it, the activity finishes and starts the launcher activity.
 */
package com.garvovex.android.treats.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.text.Html;

import com.telstra.labs.treats.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void aRegisteredUserGetsTheScreenWithItsViewsBound() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the id is stored before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("_user_id", 7).commit();

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        assertFalse(help.isFinishing());
        assertEquals(Html.fromHtml(app.getString(R.string.help_text)).toString(), help.body.getText().toString());
    }

    @Test
    public void aVisitorWithoutRegistrationIsSentToTheStartScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName start = new ComponentName(app, "com.garvovex.android.treats.activity.StartupActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Robolectric's package manager has no launcher activity of its own, so StartupActivity is
        // registered with a MAIN/LAUNCHER filter for the redirect to find.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(start);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(start, launcher);

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        assertTrue(help.isFinishing());
        assertEquals(start, shadowOf(help).getNextStartedActivity().getComponent());
    }
}
