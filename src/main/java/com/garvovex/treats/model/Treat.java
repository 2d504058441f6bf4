/*
 * Holds one offer as immutable fields copied from a TreatBuilder, and toBuilder goes the other way
 * so that a changed copy can be built. Identity is the numeric id alone: equals and hashCode use
 * nothing else, so lists and maps treat two versions of an offer with the same id as one. The
 * redeemed, expired, saved, activated and available checks delegate to the OfferStatus and answer
 * false when there is no status.
 */
package com.garvovex.treats.model;

/** Immutable class containing information for an offer. Create using the builder method. */
public class Treat {

    final int           id;
    final String        image;
    final String        title;
    final String        description;
    final String        extraInfo;
    final String        terms;
    final boolean       featured;
    final String        price;
    final String        badge;
    final Merchant      merchant;
    final Merchant      superMerchant;
    final OfferStatus   status;
    final Venue         venue;
    final String        shareUrl;
    final boolean       moreLocations;

    /** Construct an offer by copying from the builder */
    Treat(final TreatBuilder builder) {
        id = builder.id;
        image = builder.image;
        title = builder.title;
        description = builder.description;
        extraInfo = builder.extraInfo;
        terms = builder.terms;
        featured = builder.featured;
        price = builder.price;
        badge = builder.badge;
        merchant = builder.merchant;
        superMerchant = builder.superMerchant;
        status = builder.status;
        venue = builder.venue;
        shareUrl = builder.shareUrl;
        moreLocations = builder.moreLocations;
    }

    /** Return a new offer builder */
    public static TreatBuilder newBuilder() {
        return new TreatBuilder();
    }

    /** Return a builder copy of the treat */
    public static TreatBuilder toBuilder(final Treat treat) {
        // A null treat gives an empty builder, so callers can start from a blank offer without a
        // separate check.
        if (treat == null) {
            return newBuilder();
        } else {
            return newBuilder()
                    .withId(treat.getId())
                    .withImage(treat.getImage())
                    .withTitle(treat.getTitle())
                    .withDescription(treat.getDescription())
                    .withExtraInfo(treat.getExtraInfo())
                    .withTerms(treat.getTerms())
                    .withFeatured(treat.isFeatured())
                    .withPrice(treat.getPrice())
                    .withDiscountPercentage(treat.getDiscountPercentage())
                    .withMerchant(treat.getMerchant())
                    .withSuperMerchant(treat.getSuperMerchant())
                    .withStatus(treat.getStatus())
                    .withVenue(treat.getVenue())
                    .withShareUrl(treat.getShareUrl())
                    .withMoreLocations(treat.hasOtherStores());
        }
    }

    public boolean isFeatured() {
        return featured;
    }

    /** Return the saving shown as a percentage, e.g. "50" */
    public String getDiscountPercentage() {
        return badge;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public Merchant getSuperMerchant() {
        return superMerchant;
    }

    /** Return true if the offer can also be used at other stores */
    public boolean hasOtherStores() {
        return moreLocations;
    }

    public OfferStatus getStatus() {
        return status;
    }

    public Venue getVenue() {
        return venue;
    }

    /**
     * Like the other status checks in this class, a missing status counts as not redeemed rather
     * than failing.
     */
    public boolean isRedeemed() {
        return status != null && status.isRedeemed();
    }

    public boolean isRedeemedOrExpired() {
        // True when either flag is set on the status; for example, a status that is expired but
        // not redeemed still gives true.
        return status != null && (status.isRedeemed() || status.isExpired());
    }

    public boolean hasRedemptionCode() {
        return status != null && status.getRedemptionCode() != null;
    }

    public boolean hasShareUrl() { return shareUrl != null; }

    public boolean hasVenueLocation() {
        // Requires both a venue and a location on it; a venue without a location gives false.
        return venue != null && venue.getLocation() != null;
    }

    @Override
    public boolean equals(final Object obj) {
        // Starts true for the case where obj is this same object, which skips the field
        // comparison.
        boolean result = true;
        if (this != obj) {
            // Uses getClass rather than instanceof, so an instance of a subclass is never equal to
            // a plain Treat, even with the same id.
            if (obj == null || getClass() != obj.getClass()) {
                // not the same class
                result = false;
            } else {
                Treat other = (Treat) obj;
                // Only ids are compared, so two treats with id 7 but different titles or status
                // are equal.
                result = (id == other.id);
            }
        }

        return result;
    }

    public String getDescription() { return description; }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, matching equals, so equal treats always share a hash code.
        return id;
    }

    public boolean isActivated() {
        return status != null && status.isActivated();
    }

    public boolean isAvailable() {
        return status != null && status.isAvailable();
    }

    public boolean isExpired() {
        return status != null && status.isExpired();
    }

    public boolean isSaved() {
        return status != null && status.isSaved();
    }
}
