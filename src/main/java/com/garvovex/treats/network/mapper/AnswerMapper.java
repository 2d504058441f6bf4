/*
 * Turns a Rating into the answer word sent to the server, through a shared instance created on
 * first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.Rating;

public class AnswerMapper extends Mapper<Rating, String> {

    private static AnswerMapper instance;

    public static String mapAnswer(Rating rating) {
        if (instance == null) {
            instance = new AnswerMapper();
        }
        return instance.answerName(rating);
    }

    String answerName(Rating rating) {
        // Null stays null, and any rating other than POSITIVE or NEGATIVE maps to "sometimes".
        return (rating == null)
                ? null
                : (rating == Rating.POSITIVE)
                ? "yes"
                : (rating == Rating.NEGATIVE)
                ? "no"
                : "sometimes";
    }
}
