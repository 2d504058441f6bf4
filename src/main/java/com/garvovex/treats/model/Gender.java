package com.garvovex.treats.model;

/** Gender the user gives when registering */
public enum Gender {
    /**
     * There are only two values, and none for a gender left unstated.
     */
    MALE, FEMALE
}
