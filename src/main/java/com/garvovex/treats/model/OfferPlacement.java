package com.garvovex.treats.model;

/** What placed the viewed offers in the list: a periodic refresh or the user's own action */
public enum OfferPlacement {
    /**
     * This tells a refresh on a timer apart from one the user asked for.
     */
    PERIODIC, USER_ACTION
}
