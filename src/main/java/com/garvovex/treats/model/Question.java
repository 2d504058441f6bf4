package com.garvovex.treats.model;

import java.util.List;

/**
 * A <code>Question</code> is a multiple-choice question presented to the consumer who answers
 * using the provided <code>Response</code> objects.
 */
public class Question {

    final int           id;
    final int           type;
    final String        title;
    final String        text;
    final Category      category;

    final List<Response> responses;

    /** Construct a question by copying from the builder */
    Question(final QuestionBuilder builder) {
        id = builder.id;
        type = builder.type;
        title = builder.title;
        text = builder.text;
        category = builder.category;
        // The builder's list is shared, not copied, so later addResponse calls on the same builder
        // change this question.
        responses = builder.responses;
    }

    /** Return a new question builder */
    public static QuestionBuilder newBuilder() {
        return new QuestionBuilder();
    }

    /** Return the category of this question */
    public Category getCategory() {
        return category;
    }

    /** Return the valid (Yes) response to this question or <b>null</b> if not present */
    public Response findYesResponse() {
        // This returns the first matching response in insertion order. A question with no
        // responses returns null.
        for (final Response response: responses) {
            if (response.isYes()) {
                return response;
            }
        }

        // no yes response
        return null;
    }

    /** Return the (No) response to this question or <b>null</b> if not present */
    public Response findNoResponse() {
        for (final Response response: responses) {
            if (response.isNo()) {
                return response;
            }
        }

        // no no response
        return null;
    }

    public int getId() {
        return id;
    }

    public List<Response> getResponses() {
        return responses;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
