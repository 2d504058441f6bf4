package com.garvovex.android.treats.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The features the server gives this user access to, as init reported them.
 */
public class FeatureFlags {
    final Map<String, Boolean> features = new HashMap<>();

    public synchronized void setFeatures(Map<String, Boolean> featureAccess) {
        // Replaces the whole set. A null map leaves every feature off.
        features.clear();
        if (featureAccess != null) {
            features.putAll(featureAccess);
        }
    }

    /**
     * A feature the server did not name is off.
     */
    public synchronized boolean isEnabled(String feature) {
        // A value of null or false counts as off too.
        return Boolean.TRUE.equals(features.get(feature));
    }
}
