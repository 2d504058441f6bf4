/*
 * Payload carries a feature-access map of names to flags, a treat-of-the-day record under totd,
 * and a messages version string, each null when absent. RegistrationResponse embeds this same
 * Payload type.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class InitResponse extends ApiResponse<InitResponse.Payload> {
    public static class Payload {
        @SerializedName("access") Map<String, Boolean> featureAccess;
        @SerializedName("totd") TreatOfTheDayResponse treatOfTheDayResponse;
        @SerializedName("messages_version") String messagesVersion;

        public Map<String, Boolean> getFeatureAccess() {
            return featureAccess;
        }

        public String getMessagesVersion() {
            return messagesVersion;
        }

        public TreatOfTheDayResponse getTreatOfTheDayResponse() {
            return treatOfTheDayResponse;
        }
    }
}
