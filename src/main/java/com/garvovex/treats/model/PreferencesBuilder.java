/*
 * Collects the three ratings through chained with calls and hands itself to the Preferences
 * constructor, which copies them; unset ratings stay null and each build returns a separate
 * object.
 */
package com.garvovex.treats.model;

public final class PreferencesBuilder {

    Rating eatRating;
    Rating shopRating;
    Rating outRating;

    PreferencesBuilder() { }

    public Preferences build() {
        return new Preferences(this);
    }

    public PreferencesBuilder withEatRating(Rating rating) {
        this.eatRating = rating;
        return this;
    }

    public PreferencesBuilder withShopRating(Rating rating) {
        this.shopRating = rating;
        return this;
    }

    public PreferencesBuilder withOutRating(Rating rating) {
        this.outRating = rating;
        return this;
    }
}
