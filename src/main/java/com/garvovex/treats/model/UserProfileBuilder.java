/*
 * Collects profile fields through chained with calls and passes itself to the UserProfile
 * constructor, which copies each value. The constructor is package-private, so code outside this
 * package gets a builder only from UserProfile.newBuilder or builderFrom.
 */
package com.garvovex.treats.model;

public final class UserProfileBuilder {
    String name;
    String email;
    String phone;
    /**
     * Named gender here but stored as membership in UserProfile.
     */
    Gender gender;
    /**
     * Stays 0 when withAge is not called.
     */
    int age;
    String country;
    String region;
    String timezone;
    String accessToken;
    String matId;
    /**
     * Held by reference; withPreferences does not copy the object.
     */
    Preferences preferences;

    UserProfileBuilder() { }

    /**
     * Each call builds a separate profile from the current values, so the builder can be reused
     * after changing a field.
     */
    public UserProfile build() {
        return new UserProfile(this);
    }

    public UserProfileBuilder withPreferences(Preferences preferences) {
        this.preferences = preferences;
        return this;
    }

    public UserProfileBuilder withGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public UserProfileBuilder withAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public UserProfileBuilder withMatId(String matId) {
        this.matId = matId;
        return this;
    }

    public UserProfileBuilder withPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public UserProfileBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public UserProfileBuilder withEmail(String email) {
        this.email = email;
        return this;
    }

    public UserProfileBuilder withCountry(String country) {
        this.country = country;
        return this;
    }

    public UserProfileBuilder withRegion(String region) {
        this.region = region;
        return this;
    }

    public UserProfileBuilder withTimezone(String timezone) {
        this.timezone = timezone;
        return this;
    }

    public UserProfileBuilder withAge(int age) {
        this.age = age;
        return this;
    }
}
