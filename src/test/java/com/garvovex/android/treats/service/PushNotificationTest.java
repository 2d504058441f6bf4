/*
 * Each test builds a push intent and passes it to deliver, which sends it as a broadcast. The
 * manifest's receiver may start PushHandlerService. deliver then runs that intent by hand and
 * reads the posted notification from the shadow NotificationManager. The tap's PendingIntent is
 * unpacked to its saved intent to check the screen and extras it opens.
 */
package com.garvovex.android.treats.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garvovex.android.treats.activity.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push from the cloud messaging service, through the manifest's receiver and the handler service
 * to the notification and the screen its tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only message_type and screen vary between tests. The title and message are fixed so each
     * test can check them against the notification.
     */
    Intent push(String messageType, String screen) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", messageType)
                .putExtra("title", "Your bag")
                .putExtra("message", "A saved treat ends tonight")
                .putExtra("screen", screen);
    }

    /**
     * The notification shown for the broadcast, null when none is.
     */
    Notification deliver(Intent push) {
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // No service was started when the receiver dropped the push, so there is no notification
        // to return.
        if (started == null) {
            return null;
        }
        assertEquals(PushHandlerService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs the service's handling on the test thread, so the notification is
        // posted before the next line reads it.
        Robolectric.buildIntentService(PushHandlerService.class, started).create().handleIntent();
        // Reads the notification posted under id 4919, null when none was.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(4919);
    }

    @Test
    public void aPushAboutTheBagOpensTheSavedList() {
        Notification notification = deliver(push("gcm", "treat_bag"));

        assertEquals("Your bag", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A saved treat ends tonight", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartupActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("_redirect_to_saved_list", false));
        assertTrue(tap.getBooleanExtra("_started_from_push_notification", false));
    }

    @Test
    public void aPushAboutTheListOpensTheApp() {
        // A null message type is still handled like "gcm". The list screen opens StartupActivity
        // with no redirect extra.
        Notification notification = deliver(push(null, "main_list"));

        assertEquals("A saved treat ends tonight", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartupActivity.class.getName(), tap.getComponent().getClassName());
        assertFalse(tap.hasExtra("_redirect_to_saved_list"));
    }

    @Test
    public void anUnrecognisedPushIsIgnored() {
        // A "deleted_messages" push starts no service, so deliver returns null.
        assertNull(deliver(push("deleted_messages", "treat_bag")));
    }
}
