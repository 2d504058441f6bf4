/*
 * Shows one treat and its redemption state, while a RedemptionPresenter decides what to display
 * and calls back through the GalleryView methods. The factory methods store arguments that
 * buildPresenter reads to choose either the treat of the day or a given treat id. showTreat fills
 * the header, merchant images and discount texts. showActivated, showUsed and showExpired each
 * fill the panel through bindRedemption and then set its look through applyDisplayMode, and
 * hidePanel undoes that. The pulse animation loaded in onCreate and the progress dialog are the
 * shared state, and the animation must be loaded before showActivated starts it.
 */
package com.garvovex.android.treats.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.activity.SavedTreatListActivity;
import com.garvovex.android.treats.activity.TreatListActivity;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.GalleryView;
import com.garvovex.android.treats.presenter.RedemptionPresenter;
import com.garvovex.android.treats.util.DistanceUtils;
import com.garvovex.android.treats.util.ImageTransformation;
import com.garvovex.android.treats.util.LifecycleUtils;
import com.garvovex.android.treats.util.TextStyles;
import com.garvovex.android.treats.util.TimeFormatter;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.BarcodeObservables;
import com.garvovex.android.treats.view.DetailsHeaderBarView;
import com.garvovex.android.treats.view.RedemptionPanelBackgroundViewGroup;
import com.garvovex.android.treats.view.RedemptionState;
import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.OfferStatus;
import com.garvovex.treats.model.Treat;

import java.util.concurrent.TimeUnit;

public class RedemptionManagerFragment
        extends PresenterFragment<RedemptionPresenter>
        implements GalleryView {

    @InjectView(R.id.header_bar)
    DetailsHeaderBarView headerBar;
    @InjectView(R.id.panel_container)
    ViewGroup panelContainer;
    @InjectView(R.id.redemption_panel_background)
    RedemptionPanelBackgroundViewGroup redemptionPanelBackgroundView;
    @InjectView(R.id.redemption_title_container)
    ViewGroup redemptionTitleContainer;
    @InjectView(R.id.redemption_title_tv)
    TextView redemptionTitle;
    @InjectView(R.id.redemption_subtitle_tv)
    TextView redemptionSubtitle;
    @InjectView(R.id.info_container)
    ViewGroup infoContainer;
    @InjectView(R.id.barcode_container)
    ViewGroup barcodeContainer;
    @InjectView(R.id.barcode_iv)
    ImageView barcodeImage;
    @InjectView(R.id.barcode_tv)
    TextView barcodeText;
    @InjectView(R.id.barcode_progress)
    ProgressBar barcodeProgress;
    @InjectView(R.id.redemption_footer_tv)
    TextView redemptionFooter;
    @InjectView(R.id.merch_icon_iv)
    ImageView merchantIcon;
    @InjectView(R.id.branding_image_container)
    ViewGroup brandingImageContainer;
    @InjectView(R.id.branding_image)
    ImageView brandingImage;
    @InjectView(R.id.branding_image_prefix)
    TextView brandingImagePrefix;
    @InjectView(R.id.discount_tv)
    TextView discountText;
    @InjectView(R.id.discount_percentage_tv)
    TextView discountPercentageText;
    @InjectView(R.id.details_tv)
    TextView detailsText;

    /**
     * Created by the first showProgress and kept so hideProgress can dismiss it; it is null until
     * then.
     */
    ProgressDialog progressDialog;

    /**
     * Loaded once in onCreate. Every pulse start reuses this same Animation object.
     */
    Animation pulseAnimation;

    /**
     * Sets only the treat-of-the-day flag, so buildPresenter sees treat id -1 and no back button.
     */
    public static RedemptionManagerFragment newTreatOfTheDay() {
        RedemptionManagerFragment frag = new RedemptionManagerFragment();
        Bundle b = new Bundle();
        b.putBoolean("_is_totd", true);

        frag.setArguments(b);

        return frag;
    }

    /**
     * treatId must be above zero, because buildPresenter throws for 0 or a negative id unless the
     * treat-of-the-day flag is set. For example, newInstance(42, true) leads to a presenter for
     * treat 42 with the back button shown.
     */
    public static RedemptionManagerFragment newInstance(int treatId, boolean showBackButton) {

        RedemptionManagerFragment frag = new RedemptionManagerFragment();
        Bundle b = new Bundle();
        b.putInt("_treat_id", treatId);
        b.putBoolean("_show_back_button", showBackButton);

        frag.setArguments(b);

        return frag;
    }

    /**
     * NEW_TASK with CLEAR_TOP starts the list and clears whatever sits above an existing list
     * screen. The hosting activity is also finished, so this screen does not stay behind.
     */
    @Override
    public void openTreatList() {
        Intent intent = new Intent(getContext(), TreatListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        getActivity().finish();
    }

    /**
     * Unlike openTreatList, the hosting activity is not finished here.
     */
    @Override
    public void openSavedList() {
        Intent intent = new Intent(getContext(), SavedTreatListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ViewUtils.startActivity(intent, headerBar);
    }

    /**
     * Undoes a shown panel. It hides the panel, returns the background to NONE and the parent's
     * bottom margin to 0, and stops the pulse. It also returns the treats bag icon to normal,
     * reversing the inversion set in bindRedemption.
     */
    @Override
    public void hidePanel() {
        ViewUtils.hide(panelContainer);
        applyDisplayMode(RedemptionState.NONE);

        clearPulseAnimation();

        headerBar.setTreatsBagInversed(false);
    }

    @Override
    public void hideProgress() {
        // The dialog exists only after showProgress has run at least once, hence the null check.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // A redemption still under way when the screen goes takes its dialog with it.
        hideProgress();
        super.onDestroyView();
    }

    /**
     * Starts the pulse only when no animation is attached. Repeated showActivated calls therefore do
     * not restart the pulse from its beginning.
     */
    void startPulseAnimation() {
        if (redemptionTitleContainer.getAnimation() == null) {
            redemptionTitleContainer.startAnimation(pulseAnimation);
        }
    }

    /**
     * The presenter must already exist at this point, because the back button's visibility is read
     * from it. Back and treat bag clicks are subscribed through LifecycleUtils.bindToFragment, and
     * each action receives this fragment.
     */
    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);

        headerBar.setBackButtonVisible(getPresenter().isShowBackButton());

        LifecycleUtils.bindToFragment(this, headerBar.backClicks())
                   .subscribe(new RedemptionBackClickAction(this));

        LifecycleUtils.bindToFragment(this, headerBar.treatBagClicks())
                   .subscribe(new TreatBagClickAction(this));
    }

    /**
     * Always sets the background's mode. The parent's bottom margin changes only when the
     * fragment's view has a parent whose layout params carry margins; otherwise only the
     * background changes.
     */
    void applyDisplayMode(RedemptionState displayMode) {
        redemptionPanelBackgroundView.setDisplayMode(displayMode);

        if (getView() != null) {
            View parent = (View) getView().getParent();

            if (parent != null) {
                ViewGroup.LayoutParams lp = parent.getLayoutParams();

                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;

                    // NONE gives a bottom margin of 0. Any other state gives minus margin_medium
                    // in pixels, so if margin_medium is 16px the margin becomes -16.
                    mlp.bottomMargin = (displayMode == RedemptionState.NONE) ?
                            0 :
                            -getResources().getDimensionPixelSize(R.dimen.margin_medium);

                    parent.setLayoutParams(mlp);
                }
            }
        }
    }

    /**
     * Fills the panel, switches to ACTIVATED, then shows or hides the barcode, and starts the
     * pulse last. The pulse is not restarted if one is already attached.
     */
    @Override
    public void showActivated(Treat treat, long remainingTime) {
        bindRedemption(treat, remainingTime);

        applyDisplayMode(RedemptionState.ACTIVATED);

        // Both checks are needed because the barcode load reads the code and the barcode type from
        // the status. A treat with a code but no status gets its barcode container hidden.
        if (treat.hasRedemptionCode() && treat.getStatus() != null) {
            ViewUtils.show(barcodeContainer);

            BarcodeObservables.loadBarcode(barcodeImage, barcodeText, barcodeProgress,
                                                         treat.getStatus().getRedemptionCode(), treat.getStatus().getBarcodeType());
        } else {
            ViewUtils.hide(barcodeContainer);
        }

        startPulseAnimation();
    }

    @Override
    public void showTreat(Treat treat, Location location, boolean treatsBagHidden) {
        if (treat.getMerchant() != null) {
            headerBar.setTitle(treat.getMerchant().getName());
        }

        // Bearing and distance need both the device location and a venue location. If either is
        // missing, the location features are turned off.
        if (location != null && treat.hasVenueLocation()) {
            headerBar.setShowLocationFeatures(true);
            headerBar.setBearingToTarget(location.bearingTo(treat.getVenue().getLocation()));

            headerBar.setDistanceToTarget(DistanceUtils.distanceBetween(location, treat.getVenue().getLocation()));
        } else {
            headerBar.setShowLocationFeatures(false);
        }

        headerBar.setTreatBagVisible(!treatsBagHidden);

        detailsText.setText(treat.getDescription());

        // With no merchant, neither the merchant icon nor the branding container is touched, so
        // both keep whatever an earlier call left.
        if(treat.getMerchant() != null) {
            Picasso.with(getActivity())
                       .load(treat.getMerchant().getImage())
                       .placeholder(R.drawable.background_merchant_placeholder)
                       .transform(new ImageTransformation())
                       .into(merchantIcon);

            String timspImage = null;

            if(treat.getSuperMerchant() != null) {
                timspImage = treat.getSuperMerchant().getImage();
            }

            // The branding container is shown only for a super merchant whose image is non-empty.
            // A null super merchant or an empty image hides it.
            boolean showTimsp = !TextUtils.isEmpty(timspImage);

            if(showTimsp) {
                ViewUtils.show(brandingImageContainer);

                Picasso.with(getActivity())
                           .load(timspImage)
                           .into(brandingImage);
            } else {
                ViewUtils.hide(brandingImageContainer);
            }
        }


        ViewUtils.setText(discountText, treat.getPrice());

        ViewUtils.setText(discountPercentageText, treat.getDiscountPercentage());

        // Without a badge, the description is enlarged to 20sp to fill the space; with one, it
        // takes its style's size again.
        boolean displayDescriptionBig = TextUtils.isEmpty(treat.getDiscountPercentage());

        if(displayDescriptionBig) {
            detailsText.setTextSize(20f);
        } else {
            detailsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_subtitle));
        }
    }

    @Override
    protected RedemptionPresenter createPresenter(AppComponent component, Bundle savedInstance) {
        return buildPresenter(component, savedInstance);
    }

    @Override
    public void showUsed(Treat treat, long remainingTime) {
        bindRedemption(treat, remainingTime);

        ViewUtils.hide(redemptionSubtitle);

        applyDisplayMode(RedemptionState.USED);
        infoContainer.setAlpha(0.5f);

        clearPulseAnimation();
    }

    /**
     * Like showUsed, except the subtitle stays visible in a smaller style. The size is given in
     * raw pixels because getDimensionPixelSize has already converted it.
     */
    @Override
    public void showExpired(Treat treat, long remainingTime) {
        bindRedemption(treat, remainingTime);

        redemptionSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                       getResources().getDimensionPixelSize(R.dimen.redemption_subtitle_small));

        TextStyles.setRegular(redemptionSubtitle);

        // The expired look reuses the USED display mode and the same dimmed info container.
        applyDisplayMode(RedemptionState.USED);
        infoContainer.setAlpha(0.5f);

        clearPulseAnimation();
    }

    @Override
    public void showProgress(String message) {
        // Shows no more than one dialog at a time. The dialog is indeterminate and cannot be
        // cancelled, so only hideProgress dismisses it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(getContext(), null, message, true, false);
        }
    }

    @Override
    public void setBrandingPrefix(String message) {
        brandingImagePrefix.setText(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_redemption_manager;
    }

    /**
     * Reads all three arguments, with a default for each when it is absent. The treat-of-the-day
     * flag wins over any id. newTreatOfTheDay gives id -1 with the flag true, so the presenter
     * gets -1 and true. newInstance(42, false) gives a presenter for treat 42 with no back button.
     * An id of 0 or below with no flag, or no arguments at all, throws IllegalStateException.
     */
    protected RedemptionPresenter buildPresenter(AppComponent component, Bundle savedInstance) {
        int treatId = (getArguments() == null) ? -1 : getArguments().getInt("_treat_id", -1);

        boolean isTotd = getArguments() != null && getArguments().getBoolean("_is_totd", false);

        boolean showBackButton = getArguments() != null &&
                getArguments().getBoolean("_show_back_button", false);

        RedemptionPresenter presenter;

        if (isTotd) {
            presenter = new RedemptionPresenter(this, component, -1, isTotd);
        } else if (treatId > 0) {
            presenter = new RedemptionPresenter(this, component, treatId, false);
        } else {
            throw new IllegalStateException("No treat id found!");
        }

        // Set before the presenter is returned, so onViewReady can read it later.
        presenter.setShowBackButton(showBackButton);

        return presenter;
    }

    @Override
    public void setTreatBagCount(int count) {
        headerBar.setTreatBagCount(count);
    }

    /**
     * Loaded before any view exists, so the animation is ready for every later startPulseAnimation
     * call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse_slow);
    }

    /**
     * Shared by the three panel states. It shows the panel, inverts the treats bag icon, and sets
     * the title, subtitle and footer from the treat's status. With no status, all three texts are
     * set to null.
     */
    void bindRedemption(Treat treat, long remainingTime) {
        ViewUtils.show(panelContainer);

        headerBar.setTreatsBagInversed(true);

        // remainingTime is in seconds and is converted to milliseconds for TimeFormatter, so 90
        // becomes 90000. The formatted text is used only when a status exists, as part of the
        // subtitle.
        String timeFormatted = TimeFormatter.format(getContext(), TimeUnit.SECONDS.toMillis(remainingTime));
        String title = null, subtitle = null, footer = null;
        OfferStatus status = treat.getStatus();
        boolean nullStatus = status == null;

        if (!nullStatus) {
            title = status.getTitle();
            subtitle = status.formatSubtitle(timeFormatted);
            footer = status.getFooter();
        }

        ViewUtils.setText(redemptionTitle, nullStatus ? null : title);
        ViewUtils.setText(redemptionSubtitle, nullStatus ? null : subtitle);
        ViewUtils.setText(redemptionFooter, nullStatus ? null : footer);
    }

    /**
     * Returns the hosting activity, so this is null whenever getActivity is. The dialog, intents,
     * Picasso loads and time formatting all take their context from here or from getActivity.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Removes the title container's animation. This lets the next startPulseAnimation call start
     * the pulse from its beginning.
     */
    void clearPulseAnimation() {
        redemptionTitleContainer.clearAnimation();
    }
}
