package com.garvovex.treats.model;

/** Screen that a push notification refers to */
public enum ScreenType {
    /**
     * A notification screen target. The order matters only if ordinal values are used.
     */
    MAIN_LIST, TREAT_BAG, TREAT, TREAT_TOTD
}
