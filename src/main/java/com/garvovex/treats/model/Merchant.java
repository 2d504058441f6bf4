package com.garvovex.treats.model;

/** The business that gives an offer */
public class Merchant {

    final int       id;
    final String    name;
    final String    image;

    /**
     * If the builder never set them, the id is 0 and the name and image are null.
     */
    Merchant(final MerchantBuilder b) {
        id = b.id;
        name = b.name;
        image = b.image;
    }

    public static MerchantBuilder newBuilder() {
        return new MerchantBuilder();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Return the url of the merchant's logo */
    public String getImage() {
        return image;
    }
}
