/*
 * Copies id, name and image from a merchant response into a Merchant through its builder.
 * OfferMapper uses it for both the merchant and the super-merchant. A static entry point creates
 * one shared instance on first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.Merchant;
import com.garvovex.treats.network.model.MerchantResponse;

public class MerchantMapper extends Mapper<MerchantResponse, Merchant> {

    private static MerchantMapper instance;

    public static Merchant mapMerchant(MerchantResponse merchantResponse) {
        if (instance == null) {
            instance = new MerchantMapper();
        }
        return instance.buildMerchant(merchantResponse);
    }

    Merchant buildMerchant(MerchantResponse merchantResponse) {
        Merchant merchant = null;
        // Null input gives a null Merchant.
        if (merchantResponse != null) {
            merchant = Merchant.newBuilder()
                    .withId(merchantResponse.getId())
                    .withName(merchantResponse.getName())
                    .withImage(merchantResponse.getImage())
                    .build();
        }
        return merchant;
    }
}
