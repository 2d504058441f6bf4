/*
 * Gathers the five parts of an address through chained with-methods, each setting one field and
 * returning this same builder; build then passes the builder to the Address constructor, which
 * reads the fields from it. Parts never set stay null.
 */
package com.garvovex.treats.model;

/** Build an address */
public final class AddressBuilder {

    String line1;
    String line2;
    String postcode;
    String suburb;
    String state;

    AddressBuilder() { }

    public Address build() {
        return new Address(this);
    }

    public AddressBuilder withLine1(String line1) {
        this.line1 = line1;
        return this;
    }

    public AddressBuilder withLine2(String line2) {
        this.line2 = line2;
        return this;
    }

    public AddressBuilder withPostcode(String postcode) {
        this.postcode = postcode;
        return this;
    }

    public AddressBuilder withSuburb(String suburb) {
        this.suburb = suburb;
        return this;
    }

    public AddressBuilder withState(String state) {
        this.state = state;
        return this;
    }
}
