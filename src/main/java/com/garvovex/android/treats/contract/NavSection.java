/*
 * Lists four navigation sections; the declaration order fixes each constant's ordinal.
 */
package com.garvovex.android.treats.contract;

public enum NavSection {
    HOME,
    THINGS_TO_DO,
    LOCATION,
    JUST_FOR_YOU
}
