/*
 * Turns an offer status response into an OfferStatus. The state string picks one of four
 * state-specific builders, and the remaining fields are copied onto it. The redemption mechanic
 * string becomes an enum, and the relative time remaining becomes an absolute end time. A response
 * with no state or an unknown state produces null. A static entry point creates one shared
 * instance on first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.OfferStatus;
import com.garvovex.treats.model.OfferStatusBuilder;
import com.garvovex.treats.model.RedeemMechanic;
import com.garvovex.treats.network.model.OfferResponse;

import java.util.concurrent.TimeUnit;

public class OfferStatusMapper extends Mapper<OfferResponse.OfferStatusResponse, OfferStatus> {

    private static OfferStatusMapper instance;

    public static OfferStatus mapOfferStatus(OfferResponse.OfferStatusResponse offerStatusResponse) {
        if (instance == null) {
            instance = new OfferStatusMapper();
        }
        return instance.buildOfferStatus(offerStatusResponse);
    }

    OfferStatus buildOfferStatus(OfferResponse.OfferStatusResponse offerStatusResponse) {
        OfferStatus offerStatus = null;
        // A null response and a null state both give null, and the check also matters because a
        // switch on a null String would throw a NullPointerException.
        if ((offerStatusResponse != null) && (offerStatusResponse.getState() != null)) {
            OfferStatusBuilder statusBuilder;
            RedeemMechanic redeemMechanic;
            // States are matched exactly and are case-sensitive, so for example "activated" falls
            // to the default branch.
            switch (offerStatusResponse.getState()) {
                case "ACTIVATED":
                    statusBuilder = OfferStatus.newActivatedBuilder();
                    break;
                case "AVAILABLE":
                    statusBuilder = OfferStatus.newAvailableBuilder();
                    break;
                case "EXPIRED":
                    statusBuilder = OfferStatus.newExpiredBuilder();
                    break;
                case "USED":
                    statusBuilder = OfferStatus.newUsedBuilder();
                    break;
                default:
                    // An unrecognised state returns null at once, before any other field is read.
                    return offerStatus;
            }
            // Only "qr-nfc", in any letter case, selects QR_NFC. Null, empty or any other value
            // falls back to TAP.
            redeemMechanic = ("qr-nfc".equalsIgnoreCase(offerStatusResponse.getRedemptionMechanic()))
                    ? RedeemMechanic.QR_NFC
                    : RedeemMechanic.TAP;
            // Example: if the clock reads 1,000 seconds and 3,600 seconds remain, the end time is
            // 4,600. The end time is computed at mapping time, so the same response mapped later
            // gets a later end time. Promo code and promo type are both null when the promo object
            // is missing.
            offerStatus = statusBuilder
                    .withTitle(offerStatusResponse.getTitle())
                    .withSubtitle(offerStatusResponse.getSubtitle())
                    .withSubtitleShort(offerStatusResponse.getSubtitleShort())
                    .withFooter(offerStatusResponse.getFooter())
                    .withDaysLeftToUse(offerStatusResponse.getDaysLeftToUse())
                    .withAvailableCount(offerStatusResponse.getAvailableCount())
                    .withSaved(offerStatusResponse.isSaved())
                    .withSingleUse(offerStatusResponse.isSingleUse())
                    .withSaveWarning(offerStatusResponse.isSaveWarning())
                    .withRedeemWarning(offerStatusResponse.isRedeemWarning())
                    .withRedeemWarningTime(offerStatusResponse.getRedeemWarningTime())
                    .withRedeemAction(offerStatusResponse.getRedeemAction())
                    .withRedeemMechanic(redeemMechanic)
                    .withEmphasizeAvailability(offerStatusResponse.shouldEmphasizeAvailability())
                    // absolute end time in epoch seconds: now plus the remaining seconds
                    .withEndTime(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + offerStatusResponse.getTimeRemaining())
                    .withPromoCode((offerStatusResponse.getPromoCode() == null) ? null : offerStatusResponse.getPromoCode().getCode())
                    .withPromoCodeType((offerStatusResponse.getPromoCode() == null) ? null : offerStatusResponse.getPromoCode().getType())
                    .build();
        }
        return offerStatus;
    }
}
