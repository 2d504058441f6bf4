package com.garvovex.android.treats.data.analytics;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;

import timber.log.Timber;

/**
 * Records what the user does, one event with its values per call, in the app's log.
 */
public class AnalyticsTracker {

    void track(String event, Object... values) {
        StringBuilder line = new StringBuilder(event);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Timber.i("Analytics: %s", line);
    }

    public void trackScreen(String screenName) {
        track("screen", screenName);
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
