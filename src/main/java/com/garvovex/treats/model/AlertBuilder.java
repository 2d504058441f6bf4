package com.garvovex.treats.model;

/** Build an alert message */
public final class AlertBuilder {
    ScreenType type;

    /** Title to display on the alert */
    String title;

    /** The message for this alert */
    String message;

    /** Default constructor */
    AlertBuilder() {

    }

    /** Associate the alert with the given screen type */
    public AlertBuilder withType(final ScreenType type) {
        this.type = type;
        return this;
    }

    /** Associate the alert with the given title text */
    public AlertBuilder withTitle(final String title) {
        this.title = title;
        return this;
    }

    /** Associate the alert with the given message text. */
    public AlertBuilder withMessage(final String message) {
        this.message = message;
        return this;
    }

    /** Build the alert message */
    public PushNotification build() {
        // An unset type, title or message is passed on as null.
        return new PushNotification(this);
    }
}
