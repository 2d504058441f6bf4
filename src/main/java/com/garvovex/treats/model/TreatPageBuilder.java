package com.garvovex.treats.model;

import java.util.LinkedList;
import java.util.List;

/**
 * Add a list of offers to the builder. Each page has a paging order which indicates it position
 * within the list.
 */
public class TreatPageBuilder {

    /**
     * This default means a page built without withPage is page 1.
     */
    int page = 1;

    final List<Treat> treats;
    /**
     * This is false unless markHasMore is called. There is no way to unset it.
     */
    boolean hasMore;

    /* Questions associated with this page of the list */
    final List<Question> questions;

    public TreatPageBuilder() {
        treats = new LinkedList<>();
        questions = new LinkedList<>();
    }

    /** Indicate there are more offers beyond this page */
    public TreatPageBuilder markHasMore() {
        hasMore = true;
        return this;
    }

    /** Build the list */
    public TreatPage build() {
        return new TreatPage(this);
    }

    /** Add a treat to the list */
    public TreatPageBuilder addTreat(final Treat treat) {
        this.treats.add(treat);
        return this;
    }

    public TreatPageBuilder withPage(final int page) {
        // Pages are numbered from 1. The field default is also 1, so an unset page is 1.
        if (page < 1) {
            throw new IllegalArgumentException("Page must not be < 1");
        }
        this.page = page;
        return this;
    }

    /** Add a question to the list */
    public TreatPageBuilder addQuestion(final Question question) {
        questions.add(question);
        return this;
    }
}
