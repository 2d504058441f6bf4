package com.garvovex.treats.model;

/** A push message to show the user, opening the given screen when tapped */
public class PushNotification {

    final ScreenType screenType;
    final String title;
    final String message;

    /**
     * Reads the builder's type, title and message once, so later changes to the builder don't
     * reach this notification.
     */
    PushNotification(final AlertBuilder builder) {
        screenType = builder.type;
        title = builder.title;
        message = builder.message;
    }

    public static AlertBuilder newBuilder() {
        return new AlertBuilder();
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
