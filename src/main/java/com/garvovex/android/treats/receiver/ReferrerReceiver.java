/*
 * Saves the "referrer" extra of an incoming broadcast into the injected ContextStore. It then
 * hands the same broadcast, unchanged, to Google Analytics' campaign receiver and then to the
 * tracker.
 */
package com.garvovex.android.treats.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.mobileapptracker.Tracker;
import com.garvovex.android.treats.TreatsApp;
import com.garvovex.android.treats.session.ContextStore;

public class ReferrerReceiver extends BroadcastReceiver {

    /**
     * Both receivers are created once with this receiver, and the loop calls them in array order.
     */
    final private BroadcastReceiver[] receivers = new BroadcastReceiver[]{
            new CampaignTrackingReceiver(), new Tracker()};

    ContextStore referrerStore;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inject this from the graph
        final TreatsApp app = (TreatsApp) context.getApplicationContext();
        // Must run before the next line, because referrerStore stays null until the component
        // assigns it.
        app.getAppComponent().inject(this);

        referrerStore.setReferrer(intent.getStringExtra("referrer"));

        for (BroadcastReceiver receiver : receivers) {
            receiver.onReceive(context, intent);
        }
    }
}
