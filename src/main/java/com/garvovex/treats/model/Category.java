package com.garvovex.treats.model;

/** Indicate a category for a question */
public enum Category {
    /**
     * Question categories. EAT, SHOP and OUT match the three preference ratings.
     */
    EAT, SHOP, OUT, GENERIC, FOOTER
}
