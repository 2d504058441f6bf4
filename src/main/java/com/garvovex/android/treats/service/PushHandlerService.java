/*
 * Turns a recognised push intent into a system notification that opens StartupActivity. onCreate
 * gets the parser and notification manager from the app component. Each queued intent then goes
 * through onHandleIntent on the IntentService worker thread: it is parsed into a PushNotification,
 * a notification with a tap intent is built, and the notification is posted. The wake lock taken
 * by PushNotificationReceiver is released in every case, even when handling throws.
 */
package com.garvovex.android.treats.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.NotificationCompat;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.TreatsApp;
import com.garvovex.android.treats.activity.StartupActivity;
import com.garvovex.android.treats.helper.PushMessageParser;
import com.garvovex.android.treats.receiver.PushNotificationReceiver;
import com.garvovex.treats.model.PushNotification;
import com.garvovex.treats.model.ScreenType;

import timber.log.Timber;

public class PushHandlerService extends IntentService {

    PushMessageParser parser;

    NotificationManagerCompat notificationManager;

    public PushHandlerService() {
        super(PushHandlerService.class.getSimpleName());
    }

    void showNotification(PushNotification pushNotification) {
        // The id is the same for every post, so a new push replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(4919, buildNotification(pushNotification));
    }

    Notification buildNotification(PushNotification pushNotification) {
        final Intent contentIntent = createContentIntent(pushNotification);
        final PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setColor(getResources().getColor(R.color.accent))
                .setSmallIcon(R.drawable.icon_totd_gem)
                .setContentTitle(pushNotification.getTitle() == null ? getString(R.string.app_name) : pushNotification.getTitle())
                .setContentText(pushNotification.getMessage())
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pushNotification.getMessage()))
                .build();
    }

    Intent createContentIntent(PushNotification pushNotification) {

        final Intent contentIntent;
        // Calling equals on the constant means a null screen type takes the else branch instead of
        // throwing.
        if (ScreenType.TREAT_BAG.equals(pushNotification.getScreenType())) {
            contentIntent = new Intent(this, StartupActivity.class)
                    .putExtra("_redirect_to_saved_list", true);

        } else {
            contentIntent = new Intent(this, StartupActivity.class);
        }

        // The flags start StartupActivity as the root of a fresh task and clear any existing one;
        // the extra marks the launch as coming from a push.
        return new Intent(contentIntent)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("_started_from_push_notification", true);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TreatsApp app = (TreatsApp) getApplication();
        // Injection must happen here, before the first onHandleIntent, because parser and
        // notificationManager are only set by the component.
        app.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            handleNotificationIntent(intent);
        } finally {
            // Runs even if parsing or posting throws, so the wake lock is always released.
            PushNotificationReceiver.completeWakefulIntent(intent);
        }
    }

    void handleNotificationIntent(Intent intent) {
        final PushNotification pushNotification = parser.parse(intent);

        // Only a null result is treated as unreadable; any non-null result is shown.
        if (pushNotification != null) {
            Timber.w("Showing user a notification " + pushNotification.getMessage());
            showNotification(pushNotification);
        } else {
            Timber.w("Couldnt extract notification info from: " + intent);
        }
    }
}
