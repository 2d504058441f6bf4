/*
 * Names the screens; all but LIST may be added to the stack.
 */
package com.garvovex.android.treats.presenter;

enum Screen {
    MAP,
    MAP_AT_LOCATION,
    DETAILS,
    LIST;

    boolean canBeAddedToStack() {
        return !equals(LIST);
    }
}
