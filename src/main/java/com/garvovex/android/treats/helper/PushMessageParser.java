package com.garvovex.android.treats.helper;

import android.content.Intent;

import com.garvovex.treats.model.PushNotification;
import com.garvovex.treats.model.ScreenType;

import java.util.Locale;

/**
 * Reads a push message's data (the extras of the cloud messaging intent) into a PushNotification:
 * its title, its message and the screen it points at ("main_list", "treat_bag", "treat",
 * "treat_totd").
 */
public class PushMessageParser {
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_SCREEN = "screen";

    /**
     * Null when the push has no message to show; an unknown screen is left null.
     */
    public PushNotification parse(Intent intent) {
        final String message = intent.getStringExtra(EXTRA_MESSAGE);
        // A title or a screen alone is not enough to build a notification.
        if (message == null) {
            return null;
        }
        return PushNotification.newBuilder()
                .withTitle(intent.getStringExtra(EXTRA_TITLE))
                .withMessage(message)
                .withType(parseScreenType(intent.getStringExtra(EXTRA_SCREEN)))
                .build();
    }

    ScreenType parseScreenType(String screen) {
        if (screen == null) {
            return null;
        }
        try {
            // Locale.US keeps the upper-casing the same on every device locale; "treat_bag"
            // becomes TREAT_BAG.
            return ScreenType.valueOf(screen.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
