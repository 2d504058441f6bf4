/*
 * Collects offer fields through chained with calls, each returning this builder; build passes the
 * builder to the Treat constructor, which copies every field. Fields never set keep their Java
 * defaults: id 0, featured and moreLocations false, and null references.
 */
package com.garvovex.treats.model;

/** Initialize an offer */
public final class TreatBuilder {

    /**
     * Stays 0 when withId is not called; Treat equality and hashing use this value alone, so
     * treats built without an id all compare equal.
     */
    int id;

    boolean featured;
    String badge;
    Merchant merchant;
    Merchant superMerchant;

    String image;
    String title;
    String description;
    String extraInfo;
    String terms;
    String price;

    Venue venue;
    OfferStatus status;

    String shareUrl;

    boolean moreLocations;

    /** Construct the treat from the data */
    public Treat build() {
        // Can be called more than once; each call gives a separate Treat holding the builder's
        // current values.
        return new Treat(this);
    }

    public TreatBuilder withStatus(final OfferStatus status) {
        this.status = status;
        return this;
    }

    public TreatBuilder withMerchant(final Merchant merchant) {
        this.merchant = merchant;
        return this;
    }

    public TreatBuilder withSuperMerchant(final Merchant superMerchant) {
        this.superMerchant = superMerchant;
        return this;
    }

    public TreatBuilder withFeatured(final boolean featured) {
        this.featured = featured;
        return this;
    }

    public TreatBuilder withImage(final String image) {
        this.image = image;
        return this;
    }

    public TreatBuilder withTitle(final String title) {
        this.title = title;
        return this;
    }

    public TreatBuilder withDescription(final String description) {
        this.description = description;
        return this;
    }

    public TreatBuilder withExtraInfo(final String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public TreatBuilder withTerms(final String terms) {
        this.terms = terms;
        return this;
    }

    public TreatBuilder withPrice(final String price) {
        this.price = price;
        return this;
    }

    /**
     * Stores the discount percentage in the badge field, which Treat returns from
     * getDiscountPercentage.
     */
    public TreatBuilder withDiscountPercentage(final String badge) {
        this.badge = badge;
        return this;
    }

    public TreatBuilder withShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public TreatBuilder withId(int id) {
        this.id = id;
        return this;
    }

    public TreatBuilder withVenue(Venue venue) {
        this.venue = venue;
        return this;
    }

    public TreatBuilder withMoreLocations(boolean moreLocations) {
        this.moreLocations = moreLocations;
        return this;
    }
}
