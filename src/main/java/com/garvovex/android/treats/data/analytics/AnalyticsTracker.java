/*
 * Every public method except trackScreen sends one event hit through track. trackScreen instead
 * sets the screen name on the tracker and sends a screen-view hit. All hits go out on the single
 * Tracker passed to the constructor.
 */
package com.garvovex.android.treats.data.analytics;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Records what the user does, one event with its values per call, on the analytics property's
 * Tracker: the event is the hit's category, its values the action.
 */
public class AnalyticsTracker {

    final Tracker tracker;

    public AnalyticsTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Values are joined in call order with single spaces, each by its text, so track("store
     * selected", 12, 7) sends the action "12 7". With no values the action is the event itself, so
     * "location unavailable" is sent as both category and action.
     */
    void track(String event, Object... values) {
        StringBuilder action = new StringBuilder();
        for (Object value : values) {
            // The space is skipped while the builder is empty. A value whose text is empty
            // therefore also keeps the next value from getting a leading space.
            action.append(action.length() == 0 ? "" : " ").append(value);
        }
        tracker.send(new HitBuilders.EventBuilder(event, action.length() == 0 ? event : action.toString()).build());
    }

    public void trackScreen(String screenName) {
        // The name is set on the tracker, not only on this hit, so later hits sent through the
        // same Tracker carry it too.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackLocationUnavailable() {
        track("location unavailable");
    }

    /**
     * The location is null when it is not known.
     */
    public void trackNetworkError(Location location) {
        if (location == null) {
            track("network error");
        } else {
            // Latitude and longitude go in as two values, so a location at 1.5, 2.25 gives the
            // action "1.5 2.25". Without a location the action falls back to the event name.
            track("network error at", location.getLatitude(), location.getLongitude());
        }
    }

    public void trackEatingClicked() {
        track("category picked", "eating");
    }

    public void trackShoppingClicked() {
        track("category picked", "shopping");
    }

    public void trackGoingOutClicked() {
        track("category picked", "going out");
    }

    public void trackTreatAnswered(int treatId, String answer) {
        track("treat of the day answered", treatId, answer);
    }

    public void trackQuestionAnswered(int questionId, String answer) {
        track("question answered", questionId, answer);
    }

    public void trackQuestionShown(int questionId) {
        track("question shown", questionId);
    }

    public void trackTreatSaved(int treatId) {
        track("treat saved", treatId);
    }

    public void trackTreatRedeemed(int treatId) {
        track("treat redeemed", treatId);
    }

    public void trackDelete(Treat treat) {
        // The treat must not be null; only its id is sent.
        track("treat deleted", treat.getId());
    }

    public void trackLocationSelected(int venueId, int merchantId) {
        track("store selected", venueId, merchantId);
    }

    public void trackDirections(int venueId, int merchantId) {
        track("directions", venueId, merchantId);
    }

    public void trackPhone(int venueId, int merchantId) {
        track("phone", venueId, merchantId);
    }
}
