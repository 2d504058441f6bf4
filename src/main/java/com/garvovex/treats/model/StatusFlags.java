package com.garvovex.treats.model;

/** Flags for the offer state */
public class StatusFlags {

    final boolean active;
    final boolean visible;
    final boolean valid;

    /** Construct the flags */
    StatusFlags(final boolean active, final boolean visible, final boolean valid) {
        this.active = active;
        this.visible = visible;
        this.valid = valid;
    }

    /**
     * Return the flags of the offer channel for a list filter: eating sets active, shopping
     * visible and going out valid; all sets all three, which asks for every channel.
     */
    public static StatusFlags forFilter(final FilterType filter) {
        return new StatusFlags(filter == FilterType.ALL || filter == FilterType.EATING,
                filter == FilterType.ALL || filter == FilterType.SHOPPING,
                filter == FilterType.ALL || filter == FilterType.GOING_OUT);
    }

    /** @return True if the offer is flagged active */
    public boolean isActive() {
        return active;
    }

    /** @return True if the offer is flagged visible */
    public boolean isVisible() {
        return visible;
    }

    /** @return True if the offer is flagged valid */
    public boolean isValid() {
        return valid;
    }

    /** @return True if the offer is active, visible and valid */
    public boolean isAllSet() {
        // True only when all three flags are set. Any one false flag makes this false.
        return active && visible && valid;
    }
}
