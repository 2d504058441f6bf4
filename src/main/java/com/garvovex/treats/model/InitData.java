package com.garvovex.treats.model;

import java.util.Map;

/** What the server gives the app at start-up */
public class InitData {

    final String messagesVersion;
    final Map<String, Boolean> featureAccess;
    final TreatOrQuestion treatOfTheDay;

    /**
     * The builder's map is shared, not copied, so later changes to it show here.
     */
    InitData(final Builder b) {
        messagesVersion = b.messagesVersion;
        featureAccess = b.featureAccess;
        treatOfTheDay = b.treatOfTheDay;
    }

    /**
     * Any value never set stays null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Return the version of the server's message texts; a new version means texts to fetch */
    public String getMessagesVersion() {
        return messagesVersion;
    }

    /** Return the feature name to access flag map, or null when none was sent */
    public Map<String, Boolean> getFeatureAccess() {
        return featureAccess;
    }

    /** Return the treat of the day, or null when there is none */
    public TreatOrQuestion getTreatOfTheDay() {
        return treatOfTheDay;
    }

    public static final class Builder {
        String messagesVersion;
        Map<String, Boolean> featureAccess;
        TreatOrQuestion treatOfTheDay;

        /**
         * Outside the model package, a builder can only be had through newBuilder.
         */
        Builder() { }

        public InitData build() {
            // Each call makes a new InitData from the builder's current values.
            return new InitData(this);
        }

        public Builder withMessagesVersion(String messagesVersion) {
            this.messagesVersion = messagesVersion;
            return this;
        }

        public Builder withFeatureAccess(Map<String, Boolean> featureAccess) {
            this.featureAccess = featureAccess;
            return this;
        }

        public Builder withTreatOfTheDay(TreatOrQuestion treatOfTheDay) {
            this.treatOfTheDay = treatOfTheDay;
            return this;
        }
    }
}
