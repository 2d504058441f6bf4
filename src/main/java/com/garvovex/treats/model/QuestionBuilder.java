/*
 * Collects question fields through chained with calls, and collects responses in the order
 * addResponse is called; build then passes the builder to the Question constructor. That
 * constructor takes this responses list itself rather than a copy, so responses added after build
 * also show up in the question already built.
 */
package com.garvovex.treats.model;

import java.util.LinkedList;
import java.util.List;

/** Build a <b>question</b> object */
public final class QuestionBuilder {

    int id;
    int type;
    String title;
    String text;
    Category category;

    List<Response> responses;

    /** Default constructor */
    QuestionBuilder() {
        responses = new LinkedList<>();
    }

    /** Add a new response to the question */
    public QuestionBuilder addResponse(String label, String value) {
        responses.add(new Response(label, value));
        return this;
    }

    public Question build() {
        return new Question(this);
    }

    public QuestionBuilder withCategory(Category category) {
        this.category = category;
        return this;
    }

    public QuestionBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public QuestionBuilder withText(String text) {
        this.text = text;
        return this;
    }

    public QuestionBuilder withId(int id) {
        this.id = id;
        return this;
    }

    public QuestionBuilder withType(int type) {
        this.type = type;
        return this;
    }
}
