package com.garvovex.treats.model;

/** Indicate a rating for a category */
public enum Rating {
    /**
     * These are ordered from negative to positive, so the ordinal reflects preference.
     */
    NEGATIVE, NEUTRAL, POSITIVE
}
