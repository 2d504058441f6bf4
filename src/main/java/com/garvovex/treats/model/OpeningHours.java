package com.garvovex.treats.model;

import java.util.Map;

/** Opening hours of a venue for each day of the week */
public class OpeningHours {

    /** Keyed by the java.util.Calendar day constants; days without hours are absent */
    final Map<Integer, DayHours> days;

    OpeningHours(final OpeningHoursBuilder b) {
        // The builder's map itself is kept, not a copy, so a day added to the builder later shows
        // here too.
        days = b.days;
    }

    public static OpeningHoursBuilder newBuilder() {
        return new OpeningHoursBuilder();
    }

    /**
     * Return the hours for a day given as a java.util.Calendar constant (Calendar.SUNDAY ..
     * Calendar.SATURDAY), or null when the venue gave none for that day.
     */
    public DayHours getHoursForDay(final int calendarDay) {
        // A number that is no Calendar day finds no entry and also gives null.
        return days.get(calendarDay);
    }
}
