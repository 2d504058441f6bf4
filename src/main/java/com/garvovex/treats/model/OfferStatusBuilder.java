/*
 * Collects the values of one OfferStatus through chained setters that each assign a single field
 * and return this same builder. build then hands the whole builder to the OfferStatus constructor.
 * No setter validates anything, so unset values keep Java defaults: null for the strings,
 * availableCount and redeemMechanic, 0 for daysLeftToUse and endTime, false for the flags. The
 * builder stays mutable, and each build call constructs a new OfferStatus from the values it holds
 * at that moment.
 */
package com.garvovex.treats.model;

/** Build an offer status; the state is fixed by the OfferStatus factory that made the builder */
public final class OfferStatusBuilder {

    /**
     * Final and set only by the constructor; no setter can change the state.
     */
    final OfferStatus.State state;
    String title;
    String subtitle;
    String subtitleShort;
    String footer;
    String redeemWarningTime;
    String redeemAction;
    String promoCode;
    String promoCodeType;
    /**
     * A primitive, so an unset value reads as 0 days rather than as absent.
     */
    int daysLeftToUse;
    /**
     * Boxed unlike daysLeftToUse, so null can stand for a count that was never given.
     */
    Integer availableCount;
    boolean saved;
    boolean singleUse;
    boolean saveWarning;
    boolean redeemWarning;
    boolean emphasizeAvailability;
    RedeemMechanic redeemMechanic;
    /**
     * Stays 0 unless withEndTime is called.
     */
    long endTime;

    /**
     * Package-private, so only code in com.garvovex.treats.model can create a builder.
     */
    OfferStatusBuilder(final OfferStatus.State state) {
        this.state = state;
    }

    public OfferStatus build() {
        return new OfferStatus(this);
    }

    public OfferStatusBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public OfferStatusBuilder withSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public OfferStatusBuilder withSubtitleShort(String subtitleShort) {
        this.subtitleShort = subtitleShort;
        return this;
    }

    public OfferStatusBuilder withFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public OfferStatusBuilder withRedeemWarningTime(String redeemWarningTime) {
        this.redeemWarningTime = redeemWarningTime;
        return this;
    }

    public OfferStatusBuilder withRedeemAction(String redeemAction) {
        this.redeemAction = redeemAction;
        return this;
    }

    public OfferStatusBuilder withPromoCode(String promoCode) {
        this.promoCode = promoCode;
        return this;
    }

    public OfferStatusBuilder withPromoCodeType(String promoCodeType) {
        this.promoCodeType = promoCodeType;
        return this;
    }

    public OfferStatusBuilder withDaysLeftToUse(int daysLeftToUse) {
        this.daysLeftToUse = daysLeftToUse;
        return this;
    }

    /**
     * Null is accepted and stored as is.
     */
    public OfferStatusBuilder withAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
        return this;
    }

    public OfferStatusBuilder withSaved(boolean saved) {
        this.saved = saved;
        return this;
    }

    public OfferStatusBuilder withSingleUse(boolean singleUse) {
        this.singleUse = singleUse;
        return this;
    }

    public OfferStatusBuilder withSaveWarning(boolean saveWarning) {
        this.saveWarning = saveWarning;
        return this;
    }

    public OfferStatusBuilder withRedeemWarning(boolean redeemWarning) {
        this.redeemWarning = redeemWarning;
        return this;
    }

    public OfferStatusBuilder withEmphasizeAvailability(boolean emphasizeAvailability) {
        this.emphasizeAvailability = emphasizeAvailability;
        return this;
    }

    public OfferStatusBuilder withRedeemMechanic(RedeemMechanic redeemMechanic) {
        this.redeemMechanic = redeemMechanic;
        return this;
    }

    /** Set when the activated offer runs out, in epoch seconds */
    public OfferStatusBuilder withEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }
}
