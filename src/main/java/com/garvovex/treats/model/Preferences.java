/*
 * Holds immutable eat, shop and out Ratings built by PreferencesBuilder. builderFrom starts a
 * builder preloaded with an existing object's three ratings, so one rating can be changed and a
 * new object built; a null argument gives an empty builder whose ratings stay null.
 */
package com.garvovex.treats.model;

public class Preferences {

    private final Rating eatRating;
    private final Rating shopRating;
    private final Rating outRating;

    Preferences(final PreferencesBuilder b) {
        eatRating = b.eatRating;
        shopRating = b.shopRating;
        outRating = b.outRating;
    }

    public static PreferencesBuilder newBuilder() {
        return new PreferencesBuilder();
    }

    public static PreferencesBuilder builderFrom(final Preferences preferences) {
        if (preferences == null) {
            return newBuilder();
        } else {
            return newBuilder()
                    .withEatRating(preferences.eatRating)
                    .withShopRating(preferences.shopRating)
                    .withOutRating(preferences.outRating);
        }
    }

    public Rating getEatRating() {
        return eatRating;
    }

    public Rating getShopRating() {
        return shopRating;
    }

    public Rating getOutRating() {
        return outRating;
    }
}
