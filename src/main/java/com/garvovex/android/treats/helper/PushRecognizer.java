package com.garvovex.android.treats.helper;

import android.content.Intent;

/**
 * Tells a push message from the cloud messaging service apart from the other broadcasts the push
 * receiver can get (its control messages, deleted-messages notices, send errors).
 */
public class PushRecognizer {
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_MESSAGE_TYPE = "message_type";
    static final String MESSAGE_TYPE_MESSAGE = "gcm";

    public boolean isRecognised(Intent intent) {
        // Only RECEIVE broadcasts that carry extras qualify, and a null intent is rejected before
        // any lookup.
        if (intent == null || !ACTION_RECEIVE.equals(intent.getAction()) || intent.getExtras() == null) {
            return false;
        }
        String messageType = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        // A missing message type counts as a plain message. Any other type is one of the service's
        // notices.
        return messageType == null || MESSAGE_TYPE_MESSAGE.equals(messageType);
    }
}
