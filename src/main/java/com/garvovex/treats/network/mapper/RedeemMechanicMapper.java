/*
 * Maps a RedeemMechanic to its wire name through a shared instance created on first use. It
 * produces the same "qr-nfc" string that OfferStatusMapper reads back.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.RedeemMechanic;

public class RedeemMechanicMapper extends Mapper<RedeemMechanic, String> {

    private static RedeemMechanicMapper instance;

    public static String mapRedeemMechanic(RedeemMechanic redeemMechanic) {
        if (instance == null) {
            instance = new RedeemMechanicMapper();
        }
        return instance.redeemMechanicName(redeemMechanic);
    }

    String redeemMechanicName(RedeemMechanic redeemMechanic) {
        // Null and TAP both give "tap", and any other value gives "qr-nfc".
        return ((redeemMechanic != null) && !redeemMechanic.equals(RedeemMechanic.TAP))
                ? "qr-nfc"
                : "tap";
    }
}
