/*
 * Checks that IntentHelper.canResolve finds no handler for a dial intent on a bare Robolectric
 * package manager, and finds one once an activity with a matching filter is registered.
 */
package com.garvovex.android.treats.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentHelperTest {

    @Test
    public void dialIntentResolvesOnlyWhenADiallerIsInstalled() {
        Context context = RuntimeEnvironment.getApplication();
        Intent dial = IntentHelper.createDialIntent("0212345678");

        assertFalse(IntentHelper.canResolve(context, dial));

        // Implicit activity intents only match filters that list CATEGORY_DEFAULT. The tel scheme
        // is added to match the number the dial intent carries.
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        ComponentName dialler = new ComponentName("com.example.dialler", "com.example.dialler.Dial");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(dialler);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(dialler, filter);

        assertTrue(IntentHelper.canResolve(context, dial));
    }
}
