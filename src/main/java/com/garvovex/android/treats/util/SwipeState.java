/*
 * Holds one gesture's start x and its pressed and swiping flags for the owning listener.
 */
package com.garvovex.android.treats.util;

class SwipeState {
    final SwipeTouchListener owner;

    float startX;
    boolean pressed;
    boolean swiping;

    SwipeState(SwipeTouchListener owner) {
        this.owner = owner;
        pressed = swiping = false;
    }
}
