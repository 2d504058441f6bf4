package com.garvovex.android.treats.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers the items touched while the list is being swiped or scrolled, until it is reset.
 */
public class ScrollTracker<T> {

    /**
     * Items are matched by equals and hashCode, so they should not change while tracked.
     */
    private final Set<T> tracked = new HashSet<>();

    /**
     * Tracking the same item twice keeps one entry.
     */
    public void track(T item) {
        tracked.add(item);
    }

    public void reset() {
        tracked.clear();
    }
}
