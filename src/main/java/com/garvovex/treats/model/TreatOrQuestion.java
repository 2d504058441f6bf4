/*
 * Pairs an optional treat with an optional question; the constructor accepts either, both or
 * neither, and EMPTY is a shared instance with both null.
 */
package com.garvovex.treats.model;

/**
 * Holds a treat, a question, or neither
 */
public class TreatOrQuestion {
    public static final TreatOrQuestion EMPTY = new TreatOrQuestion(null, null);

    private final Treat treat;
    private final Question question;

    public TreatOrQuestion(final Treat treat, final Question question) {
        this.treat = treat;
        this.question = question;
    }

    public Treat getTreat() {
        return treat;
    }

    public Question getQuestion() {
        return question;
    }
}
