/*
 * Mutable holder for the six values of a Prompt. Each setter stores one value and returns this
 * builder, and build passes the builder to the Prompt constructor, which copies the values out.
 */
package com.garvovex.treats.model;

public final class PromptBuilder {

    Integer id;
    String message;
    String positiveLabel;
    String positiveLink;
    String negativeLabel;
    String negativeLink;

    /**
     * Package-private; outside the package a builder comes only from Prompt.newBuilder.
     */
    PromptBuilder() { }

    public Prompt build() {
        return new Prompt(this);
    }

    public PromptBuilder withId(Integer id) {
        this.id = id;
        return this;
    }

    public PromptBuilder withMessage(String message) {
        this.message = message;
        return this;
    }

    public PromptBuilder withPositiveLabel(String positiveLabel) {
        this.positiveLabel = positiveLabel;
        return this;
    }

    public PromptBuilder withPositiveLink(String positiveLink) {
        this.positiveLink = positiveLink;
        return this;
    }

    public PromptBuilder withNegativeLabel(String negativeLabel) {
        this.negativeLabel = negativeLabel;
        return this;
    }

    public PromptBuilder withNegativeLink(String negativeLink) {
        this.negativeLink = negativeLink;
        return this;
    }
}
