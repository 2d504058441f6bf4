/*
 * Collects a merchant's id, name and logo through chained with-methods and hands itself to the
 * Merchant constructor on build; an id never set stays 0, and unset strings stay null.
 */
package com.garvovex.treats.model;

public final class MerchantBuilder {

    int id;
    String name;
    String image;

    MerchantBuilder() { }

    public Merchant build() {
        return new Merchant(this);
    }

    public MerchantBuilder withId(int id) {
        this.id = id;
        return this;
    }

    public MerchantBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public MerchantBuilder withImage(String image) {
        this.image = image;
        return this;
    }
}
