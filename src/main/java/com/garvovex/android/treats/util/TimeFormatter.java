package com.garvovex.android.treats.util;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formats a remaining time as a countdown clock: "09:59" under an hour, "1:02:05" from an hour
 * up. Digits follow the app's configured locale.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * Partial seconds are dropped, and a time already past shows as "00:00".
     */
    public static String format(Context context, long millis) {
        // Negative times clamp to zero. E.g. 3725000 ms gives 3725 s, shown as 1:02:05; 599999 ms
        // gives 599 s, shown as "09:59".
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(Math.max(0L, millis));
        // Hours are not capped at a day: 90000 s shows as 25:00:00.
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        Locale locale = context.getResources().getConfiguration().locale;
        return hours > 0
                ? String.format(locale, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(locale, "%02d:%02d", minutes, seconds);
    }
}
