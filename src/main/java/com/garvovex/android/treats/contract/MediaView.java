/*
 * Declares what a treat's detail screen must offer to its presenter. Actions such as save and
 * redeem get their own progress calls, and errors arrive as ready message strings. Navigation
 * methods take the Treat itself, so the screen they open receives its data directly.
 */
package com.garvovex.android.treats.contract;

import android.net.Uri;

import com.garvovex.treats.model.Treat;

/**
 * Contract for a treat's details: the treat with its actions, their progress, and the screens and
 * apps they open.
 */
public interface MediaView extends ContextView {
    void showSaveProgress();

    void showRedeemProgress();

    void openOtherStores(Treat treat);

    void openStoreMap(Treat treat);

    void openReport(Treat treat);

    void openHelp(Treat treat);

    void openActivationWarning(Treat treat);

    /**
     * The remaining time arrives in milliseconds, unlike the seconds the redemption panel takes,
     * and the two flags let one layout adapt to its source and screen size.
     */
    void showTreat(Treat treat, long remainingMillis, boolean fromStore, boolean largeScreen);

    void showLimitedStockMessage(String title, String message);

    void setSharedTreatPrompt(String prompt);

    void setDimmiBookingLabel(String label);

    void setRedeemButtonText(String text);

    void addSpace(int height);

    void openDimmiBooking(String url);

    void setShareIconVisible(boolean visible);

    void dialPhoneNumber(String phoneNumber);

    void shareTreat(Treat treat, String subject, String text, Uri imageUri);

    void showError(String message);
}
