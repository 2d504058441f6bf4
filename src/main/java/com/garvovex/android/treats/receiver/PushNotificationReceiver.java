/*
 * Passes recognised push broadcasts on to PushHandlerService under a wake lock and logs a warning
 * for any other broadcast. The app component's push recogniser decides which broadcasts count as
 * recognised.
 */
package com.garvovex.android.treats.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.garvovex.android.treats.TreatsApp;
import com.garvovex.android.treats.service.PushHandlerService;

import timber.log.Timber;

public class PushNotificationReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final TreatsApp app = (TreatsApp) context.getApplicationContext();

        if (app.getAppComponent().getPushRecognizer().isRecognised(intent)) {
            Timber.d("Got a recognised push notification: " + intent);

            // Start service to process the notification
            final Intent serviceIntent = new Intent(context, PushHandlerService.class);
            // Copies every extra of the broadcast, so the service's parser sees the whole push
            // payload.
            serviceIntent.putExtras(intent);

            // The wake lock taken here is released by PushHandlerService through
            // completeWakefulIntent once it has handled the intent.
            startWakefulService(context, serviceIntent);

        } else {
            Timber.w("Push Notification received but cant be handled: " + intent);
        }
    }
}
