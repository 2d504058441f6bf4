/*
 * Drives the treat details screen for one treat, taken either from the repository's current
 * treat-or-question (fromStore) or by id. The treat field is shared state: setTreat, onResume and
 * the save, redeem and state subscribers replace it, and each replacement is followed by
 * refreshView, which pushes the whole screen again. onStart subscribes to treat state changes and,
 * for non-store treats, to a fresh fetch. fromStore turns off actions, sharing, help and report.
 */
package com.garvovex.android.treats.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.FeatureFlags;
import com.garvovex.android.treats.data.ImageStore;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.data.ScreenSize;
import com.garvovex.android.treats.data.ScreenSizeProvider;
import com.garvovex.android.treats.data.sharing.Navigator;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.MediaView;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatOrQuestion;

import java.io.File;

import timber.log.Timber;

public class TreatDetailsPresenter extends BasePresenter<MediaView> {

    /**
     * The constructor guarantees a non-null treat; later methods dereference it without checks, so
     * any replacement must not be null.
     */
    Treat treat;
    /**
     * Only stored and read back through its getter and setter; nothing in this class acts on it.
     */
    boolean showingShare;
    TreatsRepository strings;
    ImageStore imageStore;
    Navigator navigator;
    TreatRepository treatRepository;
    FeatureFlags features;
    ErrorMapper errorMapper;
    ScreenSizeProvider screenSizeProvider;
    final boolean fromStore;

    public TreatDetailsPresenter(MediaView view, AppComponent component, int treatId) {
        this(view, component, false, treatId);
    }

    public TreatDetailsPresenter(MediaView view, AppComponent component, boolean fromStore) {
        // Passes -1 as the id; it only appears in the exception message when no current treat
        // exists.
        this(view, component, fromStore, -1);
    }

    private TreatDetailsPresenter(MediaView view, AppComponent component, boolean fromStore, int treatId) {
        super(view, component, "Treats details");

        // Injection fills treatRepository, which the lookup below needs.
        component.inject(this);

        // Example: fromStore true with no stored treat-or-question leaves treat null and throws,
        // naming id -1.
        if (fromStore) {
            TreatOrQuestion treatOrQuestion = treatRepository.getTreatOrQuestion();
            if (treatOrQuestion != null) {
                treat = treatOrQuestion.getTreat();
            }
        } else {
            treat = treatRepository.findTreat(treatId);
        }

        if (treat == null) {
            throw new IllegalStateException("No treat found for id: " + treatId);
        }

        this.fromStore = fromStore;
    }

    public void setTreat(final Treat treat) {
        this.treat = treat;
        refreshView();
    }

    public boolean isFromStore() {
        return fromStore;
    }

    public boolean canRedeem() {
        return !fromStore && treat.isAvailable();
    }

    public boolean canSave() {
        // Example: an activated but unsaved treat can be saved, as can a saved one; neither is
        // possible when fromStore is true.
        return !fromStore && (treat.isActivated() || treat.isSaved());
    }

    public boolean canShare() {
        return !fromStore;
    }

    /**
     * Save and redeem are offered for a treat opened from a list; the treat of the day has its own
     * question for that.
     */
    public boolean shouldShowActions() {
        return !fromStore;
    }

    /**
     * Days left and stock come with the treat's status.
     */
    public boolean shouldShowAvailability() {
        return !fromStore && treat.getStatus() != null;
    }

    public boolean shouldShowHelp() {
        return !fromStore;
    }

    public boolean shouldShowReport() {
        return !fromStore;
    }

    public boolean canActivate() {
        // Needs a status and an unexpired treat; an activated one qualifies again only once
        // remainingTime reaches 0 or below, e.g. 0 left passes and 5000 left does not.
        return treat.getStatus() != null && !treat.isExpired() && (!treat.isActivated() || treatRepository.remainingTime(treat) <= 0L);
    }

    public void openStoreMap() {
        getView().openStoreMap(treat);
    }

    public void openReport() {
        getView().openReport(treat);
    }

    public void saveTreat() {
        // Progress is shown first, and the limited-stock warning is only informational: the save
        // request goes out either way.
        getView().showSaveProgress();
        if (treat.getStatus() != null && treat.getStatus().isSaveWarning()) {
            // The second argument to strings.get is the fallback text taken from app resources.
            String title = strings.get("LIMITED_TREAT_TITLE", getContext().getString(R.string.default_message_limited_treat_title));
            String msg = strings.get("LIMITED_TREAT_SUBTITLE", getContext().getString(R.string.default_message_limited_treat_subtitle));
            getView().showLimitedStockMessage(title, msg);
        }
        analyticsTracker.trackTreatSaved(treat.getId());
        // SaveTreatSubscriber applies the returned treat or shows the ERROR_SAVE message.
        subscribeScoped(treatRepository.save(treat.getId()), new SaveTreatSubscriber(this));
    }

    public void redeemTreat() {
        // A redeem warning opens the activation warning instead of redeeming; no request is made
        // in that case.
        if (treat.getStatus() != null && treat.getStatus().isRedeemWarning()) {
            getView().openActivationWarning(treat);
        } else {
            getView().showRedeemProgress();
            subscribeScoped(treatRepository.redeem(treat), new RedeemTreatSubscriber(this));
        }
    }

    public void shareTreat() {
        Uri imageUri = null;
        // Without a stored image path, or if the content URI cannot be built, the share goes out
        // with a null image URI.
        String path = imageStore.getImagePath(treat.getId());
        if (path != null) {
            try {
                imageUri = FileProvider.getUriForFile(getContext(), "com.telstra.labs.treats.fileprovider", new File(path));
            } catch (Exception e) {
                Timber.e(e, "Error getting file uri");
                imageUri = null;
            }
        }

        // Falls back to the app name when the treat has no merchant.
        String businessName = treat.getMerchant() == null ? getContext().getString(R.string.app_name) : treat.getMerchant().getName();
        String subject = getContext().getString(R.string.share_offer_subject_template, businessName);
        // Example: title Coffee, venue Main St and price 3 build the offer text Coffee Main St 3;
        // a missing title starts it empty.
        String offer = treat.getTitle() == null ? "" : treat.getTitle();
        if (treat.getVenue() != null && !TextUtils.isEmpty(treat.getVenue().getName())) {
            offer += " " + treat.getVenue().getName();
        }
        if (treat.getPrice() != null) {
            offer += " " + treat.getPrice();
        }
        String content = getContext().getString(R.string.share_offer_text_template, offer, treat.getShareUrl());

        getView().shareTreat(treat, subject, content, imageUri);
    }

    void refreshView() {
        // Re-sends the whole screen from treat; each path that changes treat calls this afterwards
        // so the view follows the change.
        getView().showTreat(treat, treatRepository.remainingTime(treat), fromStore,
                screenSizeProvider.getScreenSize().isMin(ScreenSize.MEDIUM_END));
        // The share icon needs all three: a non-store treat, a share URL, and the share_offers
        // feature flag.
        getView().setShareIconVisible(!fromStore && treat.hasShareUrl() && features.isEnabled("share_offers"));
        getView().setSharedTreatPrompt(strings.get("SHARE_TREAT_TITLE", getContext().getString(R.string.share_treat_success_message)));
        getView().setDimmiBookingLabel(strings.get("DIMMI_BOOKING_LABEL", getContext().getString(R.string.default_message_dimmi_booking_label)));
        String defaultButton = getContext().getString(R.string.treat_list_item_use_text);
        // The status redeem action wins when non-empty; a null status or empty action uses the
        // default use-button text.
        String buttonTitle = treat.getStatus() != null && !TextUtils.isEmpty(treat.getStatus().getRedeemAction()) ? treat.getStatus().getRedeemAction() : defaultButton;
        getView().setRedeemButtonText(buttonTitle);
    }

    public boolean isShowingShare() {
        return showingShare;
    }

    public Treat getTreat() {
        return treat;
    }

    public void onShareResult(Treat treat, String className, Intent data) {
        // The chosen target's package name, when the result intent has one, replaces the class
        // name passed in.
        if (data.getComponent() != null && !TextUtils.isEmpty(data.getComponent().getPackageName())) {
            className = data.getComponent().getPackageName();
        }
        navigator.notifyShared(treat, className);
    }

    public void setShowingShare(boolean showingShare) {
        this.showingShare = showingShare;
    }

    public void onSaveResult(boolean saved) {
        // Only an unsuccessful save result triggers a redraw here.
        if (!saved) {
            refreshView();
        }
    }

    public void addSpace(int height) {
        getView().addSpace(height);
    }

    public void saveImage(Bitmap bitmap) {
        imageStore.save(treat.getId(), bitmap);
    }

    public void onDimmiBookingClicked() {
        // A missing venue or an empty booking URL does nothing.
        String dimmiUrl = treat.getVenue() == null ? null : treat.getVenue().getDimmiBookingUrl();
        if (!TextUtils.isEmpty(dimmiUrl)) {
            getView().openDimmiBooking(dimmiUrl);
        }
    }

    public void onHelpClicked() {
        getView().openHelp(treat);
    }

    public void onOtherLocationsClicked() {
        getView().openOtherStores(treat);
    }

    public void onPhoneNumberClicked() {
        // A treat without a venue has no number to dial.
        if (treat.getVenue() != null) {
            getView().dialPhoneNumber(treat.getVenue().getPhoneNumber());
            if (treat.getMerchant() != null) {
                analyticsTracker.trackPhone(treat.getVenue().getId(), treat.getMerchant().getId());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!fromStore) {
            // Reloads the treat from the repository on every resume for non-store treats; a null
            // result keeps the current copy.
            Treat freshTreat = treatRepository.findTreat(treat.getId());
            if (freshTreat != null) {
                treat = freshTreat;
            }
        }
        // The redraw happens for store treats too, from the treat already held.
        refreshView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // State updates for other treats are ignored by TreatStateSubscriber's id check.
        subscribeScoped(treatRepository.treatStates(), new TreatStateSubscriber(this));
        if (!fromStore) {
            // A fresh fetch is only logged by FreshTreatSubscriber, so it does not update the
            // screen.
            subscribeScoped(treatRepository.fetchTreat(treat.getId()), new FreshTreatSubscriber(this));
        }
    }
}
