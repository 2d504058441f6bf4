/*
 * Gathers a DayHours entry per weekday into a map keyed by the java.util.Calendar day constants.
 * build passes the builder to OpeningHours, which takes that map as its days. Days never set stay
 * out of the map.
 */
package com.garvovex.treats.model;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Build the opening hours day by day; a day set twice keeps the last hours */
public final class OpeningHoursBuilder {

    /**
     * Keyed as OpeningHours.getHoursForDay expects, e.g. Calendar.MONDAY is 2 and Calendar.SUNDAY
     * is 1.
     */
    final Map<Integer, DayHours> days = new HashMap<>();

    OpeningHoursBuilder() { }

    public OpeningHours build() {
        return new OpeningHours(this);
    }

    /**
     * Package-private; the public per-day setters route here. Neither hours nor today is checked,
     * so null hours are stored.
     */
    OpeningHoursBuilder withDay(int calendarDay, String hours, boolean today) {
        days.put(calendarDay, new DayHours(hours, today));
        return this;
    }

    public OpeningHoursBuilder withMonday(String hours, boolean today) {
        return withDay(Calendar.MONDAY, hours, today);
    }

    public OpeningHoursBuilder withTuesday(String hours, boolean today) {
        return withDay(Calendar.TUESDAY, hours, today);
    }

    public OpeningHoursBuilder withWednesday(String hours, boolean today) {
        return withDay(Calendar.WEDNESDAY, hours, today);
    }

    public OpeningHoursBuilder withThursday(String hours, boolean today) {
        return withDay(Calendar.THURSDAY, hours, today);
    }

    public OpeningHoursBuilder withFriday(String hours, boolean today) {
        return withDay(Calendar.FRIDAY, hours, today);
    }

    public OpeningHoursBuilder withSaturday(String hours, boolean today) {
        return withDay(Calendar.SATURDAY, hours, today);
    }

    public OpeningHoursBuilder withSunday(String hours, boolean today) {
        return withDay(Calendar.SUNDAY, hours, today);
    }
}
