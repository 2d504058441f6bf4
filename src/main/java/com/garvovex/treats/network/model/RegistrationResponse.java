/*
 * Payload gives the new user id and token plus an embedded init block that reuses
 * InitResponse.Payload.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RegistrationResponse extends ApiResponse<RegistrationResponse.Payload> {

    public static class Payload {
        @SerializedName("user_id") int userId;
        @SerializedName("user_token") String userToken;
        @SerializedName("init") InitResponse.Payload initResponse;

        /**
         * Both delegating getters return null when init is absent instead of throwing; the block's
         * messagesVersion has no getter here.
         */
        public Map<String, Boolean> getFeatureAccess() {
            return initResponse == null ? null : initResponse.getFeatureAccess();
        }

        public TreatOfTheDayResponse getTreatOfTheDayResponse() {
            return initResponse == null ? null : initResponse.getTreatOfTheDayResponse();
        }

        public int getUserId() {
            return userId;
        }

        public String getUserToken() {
            return userToken;
        }
    }
}
