/*
 * Collects a list of day responses into an OpeningHours by routing each entry's hours and today
 * flag to the builder method for its weekday. Unlike most sibling mappers it does not
 * short-circuit to null: a null or empty list still goes through the builder with no day set. A
 * static entry point creates one shared instance on first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.OpeningHours;
import com.garvovex.treats.model.OpeningHoursBuilder;
import com.garvovex.treats.network.model.LocationResponse;

import java.util.List;

public class OpeningHoursMapper extends Mapper<List<LocationResponse.DayResponse>, OpeningHours> {

    private static OpeningHoursMapper instance;

    public static OpeningHours mapOpeningHours(List<LocationResponse.DayResponse> openingHoursResponse) {
        if (instance == null) {
            instance = new OpeningHoursMapper();
        }
        return instance.buildOpeningHours(openingHoursResponse);
    }

    OpeningHours buildOpeningHours(List<LocationResponse.DayResponse> dayResponses) {
        OpeningHoursBuilder openingHours = OpeningHours.newBuilder();
        if (dayResponses != null) {
            // Each matched entry makes one builder call, in list order.
            for (LocationResponse.DayResponse dayResponse : dayResponses) {
                // Null entries and entries without a day name are skipped rather than causing a
                // failure.
                if (dayResponse != null && dayResponse.getDay() != null) {
                    // Day names are lower-cased before matching, so "Monday" and "MONDAY" both
                    // reach the monday case. A name that matches no weekday, such as "Mon", is
                    // ignored.
                    switch (dayResponse.getDay().toLowerCase()) {
                        case "monday":
                            openingHours.withMonday(dayResponse.getHours(), dayResponse.isToday());
                            break;
                        case "tuesday":
                            openingHours.withTuesday(dayResponse.getHours(), dayResponse.isToday());
                            break;
                        case "wednesday":
                            openingHours.withWednesday(dayResponse.getHours(), dayResponse.isToday());
                            break;
                        case "thursday":
                            openingHours.withThursday(dayResponse.getHours(), dayResponse.isToday());
                            break;
                        case "friday":
                            openingHours.withFriday(dayResponse.getHours(), dayResponse.isToday());
                            break;
                        case "saturday":
                            openingHours.withSaturday(dayResponse.getHours(), dayResponse.isToday());
                            break;
                        case "sunday":
                            openingHours.withSunday(dayResponse.getHours(), dayResponse.isToday());
                            break;
                    }
                }
            }
        }
        return openingHours.build();
    }
}
