/*
 * Sends the install-referrer broadcast to the app. It then checks that the manifest's receiver
 * stored the referrer under _referrer in the default preferences, and that it started the
 * analytics CampaignTrackingService carrying the same referrer extra.
 */
package com.garvovex.android.treats.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.CampaignTrackingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferrerReceiverTest {

    @Test
    public void theInstallReferrerIsKeptAndHandedToTheCampaignTracking() {
        Application app = RuntimeEnvironment.getApplication();

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=store&utm_campaign=launch"));
        // Broadcasts are delivered on the main looper, so it is idled to run the receiver before
        // anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("utm_source=store&utm_campaign=launch",
                PreferenceManager.getDefaultSharedPreferences(app).getString("_referrer", null));
        // Robolectric records started services instead of running them, so the receiver's start
        // request is read back here.
        Intent campaign = shadowOf(app).getNextStartedService();
        assertEquals(CampaignTrackingService.class.getName(), campaign.getComponent().getClassName());
        assertEquals("utm_source=store&utm_campaign=launch", campaign.getStringExtra("referrer"));
    }
}
