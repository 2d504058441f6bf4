/*
 * Payload reports a client_action string; isAdd, isSave and isDrop each test it against one of the
 * three CLIENT_ACTION_ constants.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

public class RespondToTotdResponse extends ApiResponse<RespondToTotdResponse.Payload> {
    public static class Payload {
        public static final String CLIENT_ACTION_ADD = "add";
        public static final String CLIENT_ACTION_SAVE = "save";
        public static final String CLIENT_ACTION_DROP = "drop";

        @SerializedName("client_action") String clientAction;

        /**
         * Calling equalsIgnoreCase on the constant tolerates a null clientAction, so all three
         * return false then; "SAVE" still matches isSave.
         */
        public boolean isAdd() {
            return CLIENT_ACTION_ADD.equalsIgnoreCase(clientAction);
        }

        public boolean isDrop() {
            return CLIENT_ACTION_DROP.equalsIgnoreCase(clientAction);
        }

        public boolean isSave() {
            return CLIENT_ACTION_SAVE.equalsIgnoreCase(clientAction);
        }
    }
}
