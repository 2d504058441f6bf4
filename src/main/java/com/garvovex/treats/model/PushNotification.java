package com.garvovex.treats.model;

/** A push message to show the user, opening the given screen when tapped */
public class PushNotification {

    final ScreenType screenType;
    final String title;
    final String message;

    PushNotification(final PushNotificationBuilder builder) {
        screenType = builder.type;
        title = builder.title;
        message = builder.message;
    }

    public static PushNotificationBuilder newBuilder() {
        return new PushNotificationBuilder();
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
