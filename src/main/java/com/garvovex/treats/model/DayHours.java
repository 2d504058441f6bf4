package com.garvovex.treats.model;

/** Opening hours of a venue for one day of the week */
public class DayHours {

    final String hours;
    final boolean today;

    /**
     * The today flag is fixed when the object is made and does not change at midnight.
     */
    DayHours(final String hours, final boolean today) {
        this.hours = hours;
        this.today = today;
    }

    /** Return the hours as display text, e.g. "9am - 5pm" */
    public String getHours() {
        return hours;
    }

    /** Return true if this is the venue's current day */
    public boolean isToday() {
        return today;
    }
}
