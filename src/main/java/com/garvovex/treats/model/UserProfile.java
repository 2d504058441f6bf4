/*
 * Holds an immutable user profile copied from a UserProfileBuilder and read through getters.
 * builderFrom loads every field back into a new builder, so one value can be changed and a new
 * profile built. The builder's gender value is kept in the membership field and returned by
 * getGender.
 */
package com.garvovex.treats.model;

/**
 * User profile.
 */
public class UserProfile {

    private final String name;
    private final String email;
    private final String phone;
    /** Named membership in the JSON the welcome screens keep in their saved state */
    private final Gender membership;
    /**
     * An int, so a profile whose age was never set reads 0 rather than null.
     */
    private final int age;
    private final String region;
    private final String country;
    private final String timezone;
    private final String accessToken;
    private final String matId;
    private final Preferences preferences;

    UserProfile(final UserProfileBuilder b) {
        name = b.name;
        email = b.email;
        membership = b.gender;
        age = b.age;
        region = b.region;
        country = b.country;
        timezone = b.timezone;
        phone = b.phone;
        accessToken = b.accessToken;
        matId = b.matId;
        preferences = b.preferences;
    }

    public static UserProfileBuilder newBuilder() { return new UserProfileBuilder(); }

    /**
     * A null argument gives an empty builder, as Preferences.builderFrom does.
     */
    public static UserProfileBuilder builderFrom(final UserProfile user) {
        if (user == null) {
            return newBuilder();
        } else {
            // Copies all eleven fields, and a new field must be added here as well or profiles
            // rebuilt through builderFrom lose it. The same Preferences object is reused, not
            // rebuilt; Preferences has only final fields, so sharing it does not let one profile
            // change the other.
            return newBuilder()
                    .withName(user.name)
                    .withEmail(user.email)
                    .withPhone(user.phone)
                    .withGender(user.membership)
                    .withAge(user.age)
                    .withRegion(user.region)
                    .withCountry(user.country)
                    .withTimezone(user.timezone)
                    .withAccessToken(user.accessToken)
                    .withMatId(user.matId)
                    .withPreferences(user.preferences);
        }
    }

    public String getPhone() { return phone; }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public Gender getGender() {
        return membership;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public int getAge() {
        return age;
    }

    public String getMatId() {
        return matId;
    }

    public String getName() {
        return name;
    }
}
