/*
 * Gson model of a question: numeric id and type, theme, title, text, and a list of answer options,
 * each with a value and a label.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionResponse {
    @SerializedName("id") int id;
    /**
     * type is an int code with no constants defined here; a missing key reads as 0.
     */
    @SerializedName("type") int type;
    @SerializedName("theme") String theme;
    @SerializedName("title") String title;
    @SerializedName("text") String text;
    @SerializedName("responses") List<QuestionResponseResponse> responses;

    public int getId() {
        return id;
    }

    public List<QuestionResponseResponse> getResponses() {
        return responses;
    }

    public String getText() {
        return text;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
    /**
     * One answer option; value and label are both strings and null when absent.
     */
    public static class QuestionResponseResponse {
        @SerializedName("value") String value;
        @SerializedName("label") String label;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
