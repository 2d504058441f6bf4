package com.garvovex.treats.model;

/** What was done with one offer of a viewed list, reported by offer id */
public class Choice {

    final int id;
    final String value;

    /**
     * id is the offer's id; value is stored as given, with no check.
     */
    public Choice(final int id, final String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
