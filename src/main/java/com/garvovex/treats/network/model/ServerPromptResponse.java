/*
 * Gson model of a server prompt: an optional id, a message, and positive and negative responses,
 * each with a label and link. Reached through ApiResponse.Status.getPrompt.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

public class ServerPromptResponse {

    /**
     * Integer, so a missing id stays null instead of 0.
     */
    @SerializedName("id") Integer id;
    @SerializedName("message") String message;
    @SerializedName("positive_response") PromptResponse positiveResponse;
    @SerializedName("negative_response") PromptResponse negativeResponse;

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public PromptResponse getNegativeResponse() {
        return negativeResponse;
    }

    public PromptResponse getPositiveResponse() {
        return positiveResponse;
    }

    /**
     * Inner class holding one response's label and link.
     */
    public class PromptResponse {
        @SerializedName("label") String label;
        @SerializedName("link") String link;

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }
    }
}
