/*
 * Holds an immutable street address copied from an AddressBuilder. getFormattedAddress starts with
 * line1 and appends line2 and suburb, each after ", " and only when non-null and non-empty;
 * postcode and state are stored but never appear in the result.
 */
package com.garvovex.treats.model;

public class Address {

    private final String line1;
    private final String line2;
    private final String postcode;
    private final String suburb;
    private final String state;

    /** Create an address */
    Address(final AddressBuilder b) {
        line1 = b.line1;
        line2 = b.line2;
        postcode = b.postcode;
        suburb = b.suburb;
        state = b.state;
    }

    public static AddressBuilder newBuilder() {
        return new AddressBuilder();
    }

    public String getFormattedAddress() {
        String result;
        StringBuilder sb = new StringBuilder();
        sb.append(line1);
        // For example "1 Main St" with an empty line2 and suburb "Town" gives "1 Main St, Town".
        if (line2 != null && line2.length() > 0) {
            sb.append(", " + line2);
        }
        if (suburb != null && suburb.length() > 0) {
            sb.append(", " + suburb);
        }
        result = sb.toString();
        return result;
    }

    public String getLine1() {
        return line1;
    }

    public String getSuburb() {
        return suburb;
    }
}
