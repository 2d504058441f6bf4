/*
 * Generic Gson envelope that the typed responses extend: a status block with message, saved count,
 * optional prompts and redirect, plus a payload whose type each subclass fixes by binding
 * PayloadType.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<PayloadType> {

    @SerializedName("status") Status status;
    @SerializedName("payload") PayloadType payload;

    public PayloadType getPayload() {
        return payload;
    }

    public Status getStatus() {
        return status;
    }

    public class Status {
        @SerializedName("message") String message;
        /**
         * Primitive int, so a missing saved_count reads as 0 rather than null.
         */
        @SerializedName("saved_count") int savedCount;

        /*
        Amongst the API status responses, is the possibility for displaying an appstore rating prompt
         */
        @SerializedName("appstore_rating") QuestionResponse appStoreRatingPrompt;
        /**
         * prompt, appstore_rating and redirect_url are independent of each other, and each is null
         * when its key is absent.
         */
        @SerializedName("prompt") ServerPromptResponse prompt;
        @SerializedName("redirect_url") String redirectUrl;

        public QuestionResponse getAppStoreRatingPrompt() {
            return appStoreRatingPrompt;
        }

        public String getMessage() {
            return message;
        }

        public ServerPromptResponse getPrompt() {
            return prompt;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public int getSavedCount() {
            return savedCount;
        }
    }
}
