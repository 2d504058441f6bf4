package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The business behind an offer; image is the url of its logo.
 */
public class MerchantResponse {
    /**
     * An absent id reads as 0, and an absent name or image reads as null.
     */
    @SerializedName("id") int id;
    @SerializedName("name") String name;
    @SerializedName("image") String image;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
