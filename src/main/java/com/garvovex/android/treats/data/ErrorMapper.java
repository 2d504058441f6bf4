package com.garvovex.android.treats.data;

import android.content.Context;
import android.text.TextUtils;

import com.telstra.labs.treats.R;
import com.garvovex.treats.network.errors.ApiException;

/**
 * Turns a failure into the text a user sees: the server's own message when it refused the call,
 * else the server's text for the key, else the fallback, else the server's or the app's text for
 * an unknown error.
 */
public class ErrorMapper {
    static final String KEY_UNKNOWN = "UNKNOWN";

    final Context context;
    final TreatsRepository strings;

    public ErrorMapper(Context context, TreatsRepository strings) {
        this.context = context;
        this.strings = strings;
    }

    public String getMessage(Throwable error) {
        // There is no key of its own here: after the error's own message, it goes straight to
        // UNKNOWN with no fallback.
        return getMessage(error, KEY_UNKNOWN, null);
    }

    /**
     * Order: the message carried by the error, then the text for the key or the fallback, then the
     * UNKNOWN text or the app's default string. An empty string counts as missing at each step.
     */
    public String getMessage(Throwable error, String key, String fallback) {
        String message = ApiException.messageOf(error);
        if (TextUtils.isEmpty(message)) {
            message = strings.get(key, fallback);
        }
        if (TextUtils.isEmpty(message)) {
            message = strings.get(KEY_UNKNOWN, context.getString(R.string.default_message_unknown_error));
        }
        return message;
    }
}
