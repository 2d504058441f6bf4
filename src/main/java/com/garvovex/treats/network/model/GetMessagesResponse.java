/*
 * Payload pairs a messages version string with a string-to-string messages map; both are null when
 * absent from the JSON.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class GetMessagesResponse extends ApiResponse<GetMessagesResponse.Payload> {
    public static class Payload {
        @SerializedName("messages_version") String version;
        @SerializedName("messages") Map<String, String> messages;

        public Map<String, String> getMessages() {
            return messages;
        }

        public String getVersion() {
            return version;
        }
    }
}
