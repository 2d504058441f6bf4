/*
 * Holds the user id, token, feature flags and treat of the day, copied from the nested Builder in
 * the constructor and read through getters. The Builder's setters drop the with prefix the other
 * builders use; each stores one value and returns the builder. Unset values stay at their
 * defaults, 0 for userId and null for the rest.
 */
package com.garvovex.treats.model;

import java.util.Map;

/** The registered user's credentials with the start-up data that come with them */
public class Registration {

    final int userId;
    final String userToken;
    /**
     * Stored as the same map the builder was given; a key missing from it has no entry, and get
     * returns null for it.
     */
    final Map<String, Boolean> featureAccess;
    final TreatOrQuestion treatOfTheDay;

    Registration(final Builder b) {
        userId = b.userId;
        userToken = b.userToken;
        featureAccess = b.featureAccess;
        treatOfTheDay = b.treatOfTheDay;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getUserId() {
        return userId;
    }

    /** Return the token that, with the user id, authorizes the user's calls */
    public String getUserToken() {
        return userToken;
    }

    public Map<String, Boolean> getFeatureAccess() {
        return featureAccess;
    }

    public TreatOrQuestion getTreatOfTheDay() {
        return treatOfTheDay;
    }

    public static final class Builder {
        int userId;
        String userToken;
        Map<String, Boolean> featureAccess;
        TreatOrQuestion treatOfTheDay;

        Builder() { }

        public Registration build() {
            return new Registration(this);
        }

        public Builder userId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder userToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        public Builder featureAccess(Map<String, Boolean> featureAccess) {
            this.featureAccess = featureAccess;
            return this;
        }

        public Builder treatOfTheDay(TreatOrQuestion treatOfTheDay) {
            this.treatOfTheDay = treatOfTheDay;
            return this;
        }
    }
}
