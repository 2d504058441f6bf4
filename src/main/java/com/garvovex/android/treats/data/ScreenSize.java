package com.garvovex.android.treats.data;

/**
 * Width breakpoints of the screen, smallest first, each with the width in dp where it starts.
 */
public enum ScreenSize {
    SMALL(0),
    MEDIUM(360),
    MEDIUM_END(400);

    final int minWidthDp;

    ScreenSize(int minWidthDp) {
        this.minWidthDp = minWidthDp;
    }

    /**
     * True when this size is the given one or wider.
     */
    public boolean isMin(ScreenSize size) {
        // Compares by declaration order, smallest first.
        return compareTo(size) >= 0;
    }

    /**
     * The last breakpoint whose start is at or below the width wins, which relies on values()
     * being smallest first. Example: 380 dp gives MEDIUM, and 400 dp gives MEDIUM_END.
     */
    static ScreenSize forWidth(int widthDp) {
        ScreenSize result = SMALL;
        for (ScreenSize size : values()) {
            if (widthDp >= size.minWidthDp) {
                result = size;
            }
        }
        return result;
    }
}
