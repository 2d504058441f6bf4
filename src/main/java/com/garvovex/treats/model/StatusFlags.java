package com.garvovex.treats.model;

/** The offer channels asked for: eating, shopping and going out */
public class StatusFlags {

    final boolean eating;
    final boolean shopping;
    final boolean goingOut;

    /** Construct the flags */
    StatusFlags(final boolean eating, final boolean shopping, final boolean goingOut) {
        this.eating = eating;
        this.shopping = shopping;
        this.goingOut = goingOut;
    }

    /**
     * Return the offer channels for a list filter: eating, shopping or going out; all sets all
     * three, which asks for every channel.
     */
    public static StatusFlags forFilter(final FilterType filter) {
        return new StatusFlags(filter == FilterType.ALL || filter == FilterType.EATING,
                filter == FilterType.ALL || filter == FilterType.SHOPPING,
                filter == FilterType.ALL || filter == FilterType.GOING_OUT);
    }

    /** @return True if the eating channel is asked for */
    public boolean isEating() {
        return eating;
    }

    /** @return True if the shopping channel is asked for */
    public boolean isShopping() {
        return shopping;
    }

    /** @return True if the going out channel is asked for */
    public boolean isGoingOut() {
        return goingOut;
    }

    /** @return True if every channel is asked for */
    public boolean isAllSet() {
        // True only when all three flags are set. Any one false flag makes this false.
        return eating && shopping && goingOut;
    }
}
