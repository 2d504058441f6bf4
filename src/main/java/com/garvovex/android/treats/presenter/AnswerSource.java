package com.garvovex.android.treats.presenter;

/**
 * What made the question panel's visibility change.
 */
public enum AnswerSource {
    /** The user tapped the panel; a tap on the "no questions" message puts it away. */
    TOUCH(true);

    /**
     * Set once per constant; TOUCH, the only source, hides.
     */
    final boolean hides;

    AnswerSource(boolean hides) {
        this.hides = hides;
    }

    /**
     * True when this source puts away the "no questions" message.
     */
    public boolean shouldHide() {
        return hides;
    }
}
