package com.garvovex.treats.model;

/** The list in which offers were viewed */
public enum ListType {
    /**
     * Only these two lists have a value.
     */
    MAIN_LIST, SAVED_LIST
}
