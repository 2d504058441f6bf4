package com.garvovex.treats.model;

/** The user's state of an offer (available, activated, used or expired) with the texts to show it */
public class OfferStatus {

    /**
     * Each factory below fixes the state handed to the builder.
     */
    enum State { AVAILABLE, ACTIVATED, USED, EXPIRED }

    final State             state;
    final String            title;
    final String            subtitle;
    final String            subtitleShort;
    final String            footer;
    final String            redeemWarningTime;
    final String            redeemAction;
    final String            promoCode;
    final String            promoCodeType;
    final int               daysLeftToUse;
    /**
     * An Integer, so that null can mean the offer is not counted.
     */
    final Integer           availableCount;
    final boolean           saved;
    final boolean           singleUse;
    final boolean           saveWarning;
    final boolean           redeemWarning;
    final boolean           emphasizeAvailability;
    final RedeemMechanic    redeemMechanic;
    /**
     * In epoch seconds; multiply by 1000 to compare with System.currentTimeMillis.
     */
    final long              endTime;

    OfferStatus(final OfferStatusBuilder b) {
        state = b.state;
        title = b.title;
        subtitle = b.subtitle;
        subtitleShort = b.subtitleShort;
        footer = b.footer;
        redeemWarningTime = b.redeemWarningTime;
        redeemAction = b.redeemAction;
        promoCode = b.promoCode;
        promoCodeType = b.promoCodeType;
        daysLeftToUse = b.daysLeftToUse;
        availableCount = b.availableCount;
        saved = b.saved;
        singleUse = b.singleUse;
        saveWarning = b.saveWarning;
        redeemWarning = b.redeemWarning;
        emphasizeAvailability = b.emphasizeAvailability;
        redeemMechanic = b.redeemMechanic;
        endTime = b.endTime;
    }

    public static OfferStatusBuilder newAvailableBuilder() {
        return new OfferStatusBuilder(State.AVAILABLE);
    }

    public static OfferStatusBuilder newActivatedBuilder() {
        return new OfferStatusBuilder(State.ACTIVATED);
    }

    public static OfferStatusBuilder newUsedBuilder() {
        return new OfferStatusBuilder(State.USED);
    }

    public static OfferStatusBuilder newExpiredBuilder() {
        return new OfferStatusBuilder(State.EXPIRED);
    }

    /**
     * The state holds one value, so at most one of these four checks is true.
     */
    public boolean isAvailable() {
        return state == State.AVAILABLE;
    }

    public boolean isActivated() {
        return state == State.ACTIVATED;
    }

    /** Return true if the offer has been used */
    public boolean isRedeemed() {
        // The USED state is what counts as redeemed.
        return state == State.USED;
    }

    public boolean isExpired() {
        return state == State.EXPIRED;
    }

    /**
     * Saving is kept apart from the state, so an offer in any state may be saved.
     */
    public boolean isSaved() {
        return saved;
    }

    public String getTitle() {
        return title;
    }

    /** Return the subtitle with the remaining time put in place of its "%s" */
    public String formatSubtitle(final String time) {
        // Every "%s" is replaced as plain text, without formatting; for example, "Ends in %s" with
        // "2h" gives "Ends in 2h". A null subtitle gives null, and a null time throws
        // NullPointerException.
        return subtitle == null ? null : subtitle.replace("%s", time);
    }

    public String getSubtitleShort() {
        return subtitleShort;
    }

    public String getFooter() {
        return footer;
    }

    public String getRedeemWarningTime() {
        return redeemWarningTime;
    }

    public String getRedeemAction() {
        return redeemAction;
    }

    /** Return the code the venue checks on redemption, or null when there is none */
    public String getRedemptionCode() {
        return promoCode;
    }

    /** Return the barcode format of the redemption code, as the server names it */
    public String getBarcodeType() {
        // This is the server's name for the format, passed on unchanged.
        return promoCodeType;
    }

    public int getDaysLeftToUse() {
        return daysLeftToUse;
    }

    /**
     * This is true for any counted offer, including a count of 0.
     */
    public boolean hasAvailableCount() {
        return availableCount != null;
    }

    /** Return how many of the offer are left, or null when it is not counted */
    public Integer getAvailableCount() {
        return availableCount;
    }

    public boolean isSingleUse() {
        return singleUse;
    }

    public boolean isSaveWarning() {
        return saveWarning;
    }

    public boolean isRedeemWarning() {
        return redeemWarning;
    }

    public boolean shouldEmphasizeAvailability() {
        return emphasizeAvailability;
    }

    public RedeemMechanic getRedeemMechanic() {
        return redeemMechanic;
    }

    /** Return when the activated offer runs out, in epoch seconds */
    public long getEndTime() {
        return endTime;
    }
}
