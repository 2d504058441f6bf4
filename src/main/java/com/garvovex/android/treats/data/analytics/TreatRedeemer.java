package com.garvovex.android.treats.data.analytics;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the redemption code each treat is known to have, so that a redemption is tracked once,
 * when a treat gets a code it did not have.
 */
public class TreatRedeemer {
    final AnalyticsTracker analyticsTracker;
    final Map<Integer, String> redemptionCodes = new HashMap<>();

    public TreatRedeemer(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    public synchronized void reset() {
        redemptionCodes.clear();
    }

    /**
     * Takes the code the treat already has (null when it has none) as known, without tracking.
     */
    public synchronized void restore(int treatId, String redemptionCode) {
        // Overwrites without tracking, so a later markRedeemed with this same code tracks nothing.
        redemptionCodes.put(treatId, redemptionCode);
    }

    public synchronized void markRedeemed(int treatId, String redemptionCode) {
        // put returns the previous code. A treat never seen counts as null, and TextUtils.equals
        // treats two nulls as equal. So a null code on an unknown treat tracks nothing, while any
        // new or changed code tracks once.
        String known = redemptionCodes.put(treatId, redemptionCode);
        if (!TextUtils.equals(known, redemptionCode)) {
            analyticsTracker.trackTreatRedeemed(treatId);
        }
    }

    public synchronized void clearRedemption(int treatId) {
        // Afterwards the next markRedeemed with a non-null code tracks again.
        redemptionCodes.remove(treatId);
    }
}
