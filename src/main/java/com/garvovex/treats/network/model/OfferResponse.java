/*
 * Gson model of one offer: merchant, location, optional super-merchant, display text, share link,
 * pricing, and a nested status block with state, redemption and warning fields. Three static
 * nested classes hold status, pricing and promo code; every field is read through a getter and
 * left null, 0 or false when its JSON key is missing.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

public class OfferResponse {

    /**
     * Primitive int, so a missing id reads as 0.
     */
    @SerializedName("id") int id;
    @SerializedName("merchant") MerchantResponse merchant;
    @SerializedName("location") LocationResponse location;
    /**
     * The field name offersStatus differs from its JSON key status; getOffersStatus returns it.
     */
    @SerializedName("status") OfferStatusResponse offersStatus;
    @SerializedName("image") String image;
    @SerializedName("title") String title;
    @SerializedName("description") String description;
    @SerializedName("terms") String terms;
    /**
     * The JSON key more_information maps to extraInfo, read via getExtraInfo.
     */
    @SerializedName("more_information") String extraInfo;
    @SerializedName("supermerchant") MerchantResponse superMerchant;
    @SerializedName("share_url") String shareUrl;
    /**
     * Primitive boolean, so an absent more_locations reads as false.
     */
    @SerializedName("more_locations") boolean moreLocations;
    @SerializedName("pricing") PricingResponse price;

    public String getDescription() {
        return description;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public LocationResponse getLocation() {
        return location;
    }

    public MerchantResponse getMerchant() {
        return merchant;
    }

    public OfferStatusResponse getOffersStatus() {
        return offersStatus;
    }

    public PricingResponse getPrice() {
        return price;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public MerchantResponse getSuperMerchant() {
        return superMerchant;
    }

    public String getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMoreLocations() {
        return moreLocations;
    }

    /**
     * The STATUS_ and REDEMPTION_MECHANIC_ constants are plain strings; nothing in this class
     * checks state or redemptionMechanic against them, so any server value passes through as is.
     */
    public static class OfferStatusResponse {

        public static final String STATUS_AVAILABLE = "AVAILABLE";
        public static final String STATUS_USED = "USED";
        public static final String STATUS_ACTIVATED = "ACTIVATED";
        public static final String STATUS_EXPIRED = "EXPIRED";

        public static final String REDEMPTION_MECHANIC_QR_NFC = "qr-nfc";
        public static final String REDEMPTION_MECHANIC_TAP = "tap";

        /**
         * daysLeftToUse and timeRemaining are primitives, so absent keys read as 0.
         */
        @SerializedName("days_left_to_use") int daysLeftToUse;
        @SerializedName("saved") boolean saved;
        @SerializedName("time_remaining") long timeRemaining;
        @SerializedName("emphasize_availability") boolean emphasizeAvailability;
        @SerializedName("single_use") boolean isSingleUse;
        @SerializedName("state") String state;
        @SerializedName("redemption_mechanic") String redemptionMechanic;
        /**
         * The copy_ keys hold display text and map to title, subtitle, subtitleShort,
         * redeemAction, redeemWarningTime and footer.
         */
        @SerializedName("copy_title") String title;
        @SerializedName("copy_subtitle") String subtitle;
        @SerializedName("copy_subtitle_short") String subtitleShort;
        @SerializedName("save_warning") boolean saveWarning;
        @SerializedName("redeem_warning") boolean redeemWarning;
        @SerializedName("copy_redeem_action") String redeemAction;
        @SerializedName("copy_redeem_warning_time") String redeemWarningTime;
        @SerializedName("copy_footer") String footer;
        @SerializedName("promo_code") PromoCodeResponse promoCode;
        /**
         * Integer rather than int, so getAvailableCount returns null when available_count is
         * absent; callers must check for null before unboxing.
         */
        @SerializedName("available_count") Integer availableCount;

        public Integer getAvailableCount() {
            return availableCount;
        }

        public int getDaysLeftToUse() {
            return daysLeftToUse;
        }

        public String getFooter() {
            return footer;
        }

        public PromoCodeResponse getPromoCode() {
            return promoCode;
        }

        public String getRedeemAction() {
            return redeemAction;
        }

        public String getRedeemWarningTime() {
            return redeemWarningTime;
        }

        public String getRedemptionMechanic() {
            return redemptionMechanic;
        }

        public String getState() {
            return state;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getSubtitleShort() {
            return subtitleShort;
        }

        public long getTimeRemaining() {
            return timeRemaining;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRedeemWarning() {
            return redeemWarning;
        }

        public boolean isSaveWarning() {
            return saveWarning;
        }

        public boolean isSaved() {
            return saved;
        }

        public boolean isSingleUse() {
            return isSingleUse;
        }

        /**
         * This getter's name differs from both the emphasize_availability key and its field.
         */
        public boolean shouldEmphasizeAvailability() {
            return emphasizeAvailability;
        }
    }

    /**
     * Price and saving arrive as strings, not numbers, so no parsing or rounding happens here.
     */
    public static class PricingResponse {
        @SerializedName("price") String price;
        @SerializedName("save") String saving;

        public String getPrice() {
            return price;
        }

        public String getSaving() {
            return saving;
        }
    }

    /**
     * Promo code value and its type string, both null if absent.
     */
    public static class PromoCodeResponse {

        @SerializedName("code") String code;

        @SerializedName("type") String type;

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }
    }
}
