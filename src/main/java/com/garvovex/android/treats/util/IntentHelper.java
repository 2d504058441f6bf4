package com.garvovex.android.treats.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents that hand work to other apps (share, dial, directions, links) and checks
 * that some installed app can take them.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    /**
     * A plain-text share; with a content uri the picture is attached as well, and the receiving
     * app is allowed to read it.
     */
    public static Intent createShareIntent(String subject, String text, Uri stream) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        // Without a stream the share is text only.
        if (stream == null) {
            intent.setType("text/plain");
        } else {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            // Lets the receiving app read the content uri without holding a permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * True when at least one installed activity accepts the intent.
     */
    public static boolean canResolve(Context context, Intent intent) {
        // resolveActivity gives null when no app handles the intent; startActivity would then
        // throw ActivityNotFoundException.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Lets the user pick the app for the intent, then runs onStarted once the chooser is open.
     */
    public static void startChooser(Context context, Intent intent, String title, Runnable onStarted) {
        Intent chooser = Intent.createChooser(intent, title);
        // Outside an activity the chooser needs a task of its own.
        if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is
            // not an activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        // Runs as soon as startActivity returns, not when the user picks an app, and does not run
        // if startActivity throws.
        onStarted.run();
    }

    /**
     * Opens the dialler with the number filled in; the user still presses call, so no permission
     * is needed.
     */
    public static Intent createDialIntent(String phoneNumber) {
        // fromParts encodes the number, so characters such as # stay part of it.
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    }

    /**
     * Directions from where the user is to the given street address, in a maps app or browser.
     */
    public static Intent createDirectionsIntent(String address) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(address)));
    }

    /**
     * Views a link in whichever app handles it.
     */
    public static Intent intentForUrl(String url) {
        // Uri.parse does not check the text, and a url with no scheme may match no app; canResolve
        // can check first.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
