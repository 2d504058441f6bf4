package com.garvovex.treats.model;

/** Possible actions on a treat bag */
public enum BagAction {
    /**
     * Possible actions on a treat bag. The ordinal follows declaration order.
     */
    ADD, DROP, SAVE
}
