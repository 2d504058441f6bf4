package com.garvovex.treats.model;

/**
 * A <code>Response</code> indicates an answer to the question.
 */
public class Response {

    String label, value;

    /** Create a response - only open to this package */
    Response(final String label, final String value) {
        this.label = label;
        this.value = value;
    }

    public boolean isYes() {
        // The match ignores case, so "YES" and "Yes" count. A null value is neither yes nor no.
        return "yes".equalsIgnoreCase(value);
    }

    public boolean isNo() {
        return "no".equalsIgnoreCase(value);
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
