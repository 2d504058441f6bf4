/*
 * Holds one server prompt, copied field by field from a PromptBuilder in the constructor and
 * exposed only through getters, so it cannot be changed after construction. Nothing is checked:
 * any value left unset in the builder reads back as null.
 */
package com.garvovex.treats.model;

/** A message from the server asking the user to follow or decline a link */
public class Prompt {

    final Integer id;
    final String message;
    final String positiveLabel;
    final String positiveLink;
    final String negativeLabel;
    final String negativeLink;

    Prompt(final PromptBuilder b) {
        id = b.id;
        message = b.message;
        positiveLabel = b.positiveLabel;
        positiveLink = b.positiveLink;
        negativeLabel = b.negativeLabel;
        negativeLink = b.negativeLink;
    }

    public static PromptBuilder newBuilder() {
        return new PromptBuilder();
    }

    /**
     * Boxed, so null when the builder was never given an id.
     */
    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveLabel() {
        return positiveLabel;
    }

    public String getPositiveLink() {
        return positiveLink;
    }

    public String getNegativeLabel() {
        return negativeLabel;
    }

    public String getNegativeLink() {
        return negativeLink;
    }
}
