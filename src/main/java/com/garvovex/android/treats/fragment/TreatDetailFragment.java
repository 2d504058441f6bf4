/*
 * Shows the detail screen for one treat, or for the treat of the day, and hands the user's taps to
 * a TreatDetailsPresenter built from the fragment arguments. The presenter pushes a treat in
 * through showTreat, which fills the text, store, hours, buttons, availability and merchant views
 * and schedules a lite Google map one second later. A child redemption-manager fragment is added
 * in onViewReady and listened to between onResume and onPause; it feeds treat updates back to the
 * presenter and records a pending treat that onActivityResult later redeems. The fragment is also
 * the Picasso target for the offer image, and that image's arrival starts a timed share-prompt
 * animation that endShareAnimation winds down.
 */
package com.garvovex.android.treats.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.activity.ActivationWarningActivity;
import com.garvovex.android.treats.activity.HelpActivity;
import com.garvovex.android.treats.activity.ReportTreatActivity;
import com.garvovex.android.treats.activity.StoreMapActivity;
import com.garvovex.android.treats.activity.WebViewerActivity;
import com.garvovex.android.treats.contract.MediaView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.TreatDetailsPresenter;
import com.garvovex.android.treats.util.BlurTransformation;
import com.garvovex.android.treats.util.ImageTransformation;
import com.garvovex.android.treats.util.IntentHelper;
import com.garvovex.android.treats.util.ScrollBackgroundTarget;
import com.garvovex.android.treats.util.TextStyles;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.android.treats.view.LimitedStockContainerLayout;
import com.garvovex.android.treats.view.SharedTreatAnimView;
import com.garvovex.android.treats.view.StoreHoursView;
import com.garvovex.android.treats.view.TreatPillButton;
import com.garvovex.treats.model.Treat;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements MediaView so the presenter can drive the screen, OnMapReadyCallback for the store map
 * and Picasso's Target for the main offer image. The three Target callbacks do nothing when
 * offerImage is null.
 */
public class TreatDetailFragment extends PresenterFragment<TreatDetailsPresenter>
    implements MediaView, OnMapReadyCallback, Target {

  /**
   * How long the limited-stock message stays before showLimitedStockMessage calls
   * endShareAnimation: 5 seconds, or 5000 ms.
   */
  private static final long LIMITED_STOCK_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);
  /**
   * Used by the shrink-and-fade in endShareAnimation, so the fade slows toward its end.
   */
  static final Interpolator FADE_INTERPOLATOR = new DecelerateInterpolator();
  /**
   * 4000 ms, used twice: from the end of the offer image fade-in to startShareAnimation, and from
   * the share view's fade-in to endShareAnimation. The prompt therefore appears about 4 s after
   * the image and starts hiding about 4 s after that, plus the time the animations themselves
   * take.
   */
  static final long AUTO_HIDE_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(4);
  /**
   * Delay before showTreat's posted task builds the map: 1000 ms.
   */
  private static final long MAP_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);

  @InjectView(R.id.scroll_view) ScrollView scrollView;

  @InjectView(R.id.offer_image_iv) ImageView offerImage;

  @InjectView(R.id.merch_icon_iv) ImageView merchantIcon;

  @InjectView(R.id.share_icon) ImageView shareIcon;

  @InjectView(R.id.scroll_content) ViewGroup scrollContent;

  @InjectView(R.id.details_tv) TextView treatDetails;

  @InjectView(R.id.help_btn_container) ViewGroup helpView;

  @InjectView(R.id.more_info_tv) TextView moreInfoText;

  @InjectView(R.id.day_left_number_tv) TextView daysLeft;

  @InjectView(R.id.treat_details_redeem_btn) TreatPillButton redeemBtn;

  @InjectView(R.id.dimmi_booking_button) TreatPillButton dimmiBookingIcon;

  @InjectView(R.id.dimmi_booking_label) TextView dimmiBookingLabel;

  @InjectView(R.id.discount_tv) TextView discountAmount;

  @InjectView(R.id.discount_percentage_tv) TextView discountPercentage;

  @InjectView(R.id.address_tv) TextView address;

  @InjectView(R.id.merch_loc_storename_tv) TextView merchantStoreName;

  @InjectView(R.id.phone_tv) TextView phoneNumber;

  @InjectView(R.id.phone_btn) TreatPillButton phoneNumberBtn;

  @InjectView(R.id.treat_details_save_btn) TreatPillButton saveBtn;

  @InjectView(R.id.treat_details_progress_bar) ProgressBar saveProgressBar;

  @InjectView(R.id.treat_details_activate_progress_bar) ProgressBar redeemProgressBar;

  @InjectView(R.id.other_stores_btn_container) ViewGroup otherStoresContainer;

  @InjectView(R.id.phone_number_container) ViewGroup phoneNumberContainer;

  @InjectView(R.id.store_info_container) ViewGroup storeInfoContainer;

  @InjectView(R.id.fine_print_title) TextView finePrintTitle;

  @InjectView(R.id.fine_print_tv) TextView finePrintText;

  @InjectView(R.id.fine_print_divider) View finePrintDivider;

  @InjectView(R.id.dimmi_booking_container) ViewGroup dimmiBookingContainer;

  @InjectView(R.id.treat_details_action_buttons) ViewGroup actionButtonsContainer;

  @InjectView(R.id.shared_treat_prompt) TextView sharedTreatPrompt;

  @InjectView(R.id.map_fragment_holder) ViewGroup mapFragmentHolder;

  @InjectView(R.id.map_divider) View mapDivider;

  @InjectView(R.id.store_hours_container) StoreHoursView storeHoursContainer;

  @InjectView(R.id.store_hours_divider) View storeHoursDivider;

  @InjectView(R.id.available_box_container) ViewGroup availabilityContainer;

  @InjectView(R.id.available_box_separator) View availabilitySeparator;

  @InjectView(R.id.available_tv) TextView availability;

  @InjectView(R.id.day_left_container) ViewGroup daysLeftContainer;

  @InjectView(R.id.available_number_tv) TextView availableNo;

  @InjectView(R.id.dayLeft_tv) TextView daysLeftText;

  @InjectView(R.id.report_btn_container) ViewGroup reportContainer;

  @InjectView(R.id.report_btn) TreatPillButton reportBtn;

  @InjectView(R.id.report_tv) TextView reportText;

  @InjectView(R.id.share_animation_view) SharedTreatAnimView sharedTreatAnimView;

  @InjectView(R.id.share_animation_wrapper) ViewGroup shareAnimationWrapper;

  @InjectView(R.id.share_success_icon) ImageView shareSuccessIcon;

  @InjectView(R.id.limited_stock_container) LimitedStockContainerLayout limitedStockContainer;

  /**
   * Set from the panel's pending-treats stream while the screen is resumed. onActivityResult
   * consumes it and clears it, so each pending treat leads to at most one delayed redeem.
   */
  Treat pendingTreat;
  /**
   * Created in onViewReady. showTreat and onResume call its presenter, so both depend on
   * onViewReady having run first.
   */
  RedemptionManagerFragment redemptionManagerFragment;

  /**
   * Jumps straight to the top without animation, unlike the smoothScrollTo in
   * showLimitedStockMessage.
   */
  final Runnable scrollToTopRunnable = new Runnable() {
    @Override
    public void run() {
      scrollView.scrollTo(0, 0);
    }
  };

  /**
   * Held in a field because Picasso keeps only a weak reference to its targets, so a local target
   * could be collected before the blurred background arrives. It is dropped in onDestroyView.
   */
  private Target imageTarget;

  /**
   * The pending map-building task. showTreat replaces it and onDestroyView cancels it. Whether it
   * is non-null also decides whether showTreat hides the map holder again.
   */
  private Runnable mapRunnable;

  /**
   * Holds the subscriptions made in onResume. onPause uses clear rather than unsubscribe, so the
   * same composite can take new subscriptions on the next resume.
   */
  private final CompositeSubscription panelSubscriptions = new CompositeSubscription();

  /**
   * Set in showStoreLocation before getMapAsync, so onMapReady can read it for the marker and the
   * camera.
   */
  private LatLng storeLatLng;

  /**
   * The showShare flag is stored under the "_show_back_button" key, and createPresenter reads that
   * key back as the share flag. The id must be greater than 0; otherwise createPresenter throws,
   * because these arguments carry no treat-of-the-day flag.
   */
  public static TreatDetailFragment createForTreat(final int id, final boolean showShare) {
    TreatDetailFragment frag = new TreatDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("_treat_id", id);
    bundle.putBoolean("_show_back_button", showShare);
    frag.setArguments(bundle);
    return frag;
  }

  /**
   * Stores no treat id, only the treat-of-the-day flag, so createPresenter falls to its
   * treat-of-the-day branch.
   */
  public static TreatDetailFragment createTreatOfTheDay() {
    TreatDetailFragment frag = new TreatDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("_is_totd", true);
    frag.setArguments(bundle);
    return frag;
  }

  @Override
  protected void onViewReady(View view, Bundle savedInstanceState) {
    super.onViewReady(view, savedInstanceState);
    redemptionManagerFragment = createRedemptionManager();
    // The redemption manager must be added here, before showTreat, which reads its presenter. The
    // commit allows state loss so it does not throw after the state has been saved.
    getChildFragmentManager().beginTransaction()
        .add(R.id.panel_manager_frag_container, redemptionManagerFragment)
        .commitAllowingStateLoss();
    // Shifts the share icon up and left by the small margin. For example, a 16 px margin moves it
    // by (-16, -16) from where the layout placed it.
    int margin = getResources().getDimensionPixelSize(R.dimen.margin_small);
    shareIcon.setTranslationY(-margin);
    shareIcon.setTranslationX(-margin);
  }

  /**
   * Picks the panel variant. It uses the treat-of-the-day panel when the presenter reports
   * isFromStore, and otherwise one keyed by the treat's id and the share flag. That second branch
   * dereferences getTreat(), so the presenter must already hold a treat.
   */
  protected RedemptionManagerFragment createRedemptionManager() {
    return getPresenter().isFromStore() ? RedemptionManagerFragment.newTreatOfTheDay()
        : RedemptionManagerFragment.newInstance(getPresenter().getTreat().getId(),
            getPresenter().isShowingShare());
  }

  protected TreatDetailsPresenter createPresenter(AppComponent component, final Bundle savedInstanceState) {
    // -1 stands for "no id". Any value of 0 or less is rejected below.
    int treatId = -1;
    if (getArguments() != null) {
      treatId = getArguments().getInt("_treat_id", -1);
    }
    boolean isTotd = getArguments() != null && getArguments().getBoolean("_is_totd", false);
    boolean showShare = getArguments() != null && getArguments().getBoolean("_show_back_button", false);
    TreatDetailsPresenter p;
    // Examples: arguments {_treat_id: 42} give an id presenter; {_is_totd: true} leaves the id at
    // -1 and takes the treat-of-the-day branch; no arguments at all throw. A positive id wins even
    // when the treat-of-the-day flag is also set.
    if (treatId > 0) {
      p = new TreatDetailsPresenter(this, component, treatId);
    } else {
      if (isTotd) {
        p = new TreatDetailsPresenter(this, component, true);
      } else {
        throw new IllegalStateException("No treat id found!");
      }

    }
    // The share flag is applied whichever branch built the presenter.
    p.setShowingShare(showShare);
    return p;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frag_treat_detail;
  }

  @Override
  public void showTreat(final Treat treat, long remainingMillis, final boolean fromStore,
      final boolean largeScreen) {
    // The panel receives the treat before any view is bound.
    redemptionManagerFragment.getPresenter().setTreat(treat, fromStore);
    loadOfferImage(treat, largeScreen);
    bindDetails(treat);
    bindStore(treat);
    bindStoreHours(treat);
    bindActions(treat);
    updateActionVisibility();
    bindAvailability(treat);
    bindMerchant(treat, fromStore);
    // On the first call with a location, the holder stays hidden until onMapReady shows it. On
    // later calls the earlier delayed task is cancelled first, so only the newest coordinates are
    // used.
    if (treat.hasVenueLocation()) {
      if (mapRunnable != null) {
        scrollView.removeCallbacks(mapRunnable);
      } else {
        ViewUtils.hide(mapFragmentHolder);
      }
      mapRunnable = new Runnable() {
        @Override
        public void run() {
          showStoreLocation(treat.getVenue().getLocation().getLatitude(),
              treat.getVenue().getLocation().getLongitude());
        }
      };
      // Posted on scrollView so that removeCallbacks on the same view, here and in onDestroyView,
      // can cancel it.
      scrollView.postDelayed(mapRunnable, MAP_DELAY_MILLIS);
    } else {
      ViewUtils.hide(mapFragmentHolder, mapDivider);
    }
  }

  /**
   * Help and report visibility come only from the presenter, not from the treat passed to
   * showTreat.
   */
  void updateActionVisibility() {
    ViewUtils.setVisible(getPresenter().shouldShowHelp(), helpView);
    ViewUtils.setVisible(getPresenter().shouldShowReport(), reportContainer);
  }

  @Override
  public void addSpace(int height) {
    Space space = new Space(getActivity());
    // Adds a blank spacer of the given height in pixels. Each call adds another
    // spacer, so the offsets add up.
    scrollContent.addView(space, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
  }

  void bindDetails(Treat treat) {
    moreInfoText.setText(treat.getExtraInfo());
    treatDetails.setText(treat.getDescription());
    finePrintText.setText(treat.getTerms());
    // The fine-print title, text and divider show or hide together, and they show only when the
    // terms text is non-empty.
    ViewUtils.setVisible(!TextUtils.isEmpty(treat.getTerms()),
        finePrintDivider,
        finePrintText,
        finePrintTitle);
    // Without a discount percentage, the price and percentage views are hidden and the description
    // is enlarged to 20 sp, the default unit of setTextSize.
    if (TextUtils.isEmpty(treat.getDiscountPercentage())) {
      ViewUtils.hide(discountAmount, discountPercentage);
      treatDetails.setTextSize(20.0F);
    } else {
      discountAmount.setText(treat.getPrice());
      // For example, a percentage of "30" is formatted into the save-x-percent string resource.
      discountPercentage.setText(getString(R.string.treat_details_save_x_percent, treat.getDiscountPercentage()));
    }
  }

  /**
   * Builds the map fragment only when getMapFragment finds none in the holder. Later calls reuse
   * the existing fragment and just request the map again.
   */
  void showStoreLocation(double lat, double lon) {
    storeLatLng = new LatLng(lat, lon);
    // The holder is not clickable until onMapReady sets its listener, and setting a listener makes
    // it clickable again.
    mapFragmentHolder.setClickable(false);
    SupportMapFragment mapFragment = getMapFragment();
    if (mapFragment == null) {
      // Lite mode with every control and gesture turned off gives a static map image. The camera
      // is centred on the store at zoom level 16.
      GoogleMapOptions options = new GoogleMapOptions().liteMode(true)
          .zoomControlsEnabled(false)
          .zoomGesturesEnabled(false)
          .compassEnabled(false)
          .mapToolbarEnabled(false)
          .rotateGesturesEnabled(false)
          .tiltGesturesEnabled(false)
          .camera(CameraPosition.fromLatLngZoom(storeLatLng, 16));
      mapFragment = SupportMapFragment.newInstance(options);
      // Allows state loss because this runs from the delayed task, which can fire after the state
      // has been saved, when a plain commit would throw.
      getChildFragmentManager().beginTransaction()
          .add(R.id.map_fragment_holder, mapFragment)
          .commitAllowingStateLoss();
    }
    mapFragment.getMapAsync(this);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    SupportMapFragment mapFragment = getMapFragment();
    // The map's own view is made non-clickable so that taps go to the holder's listener and not to
    // the map.
    if (mapFragment != null && mapFragment.getView() != null) {
      mapFragment.getView().setClickable(false);
    }
    // The holder becomes visible only once the map is ready, so the user never sees an empty map
    // area.
    ViewUtils.show(mapFragmentHolder);
    googleMap.addMarker(new MarkerOptions().position(storeLatLng)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_store_marker)));
    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(storeLatLng, 16)));
    // A tap goes through the presenter, which decides whether to call openStoreMap with the treat.
    mapFragmentHolder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getPresenter().openStoreMap();
      }
    });
  }

  void bindStore(Treat treat) {
    // With no venue, the store name, phone and address are all hidden.
    boolean hasVenue = treat.getVenue() != null;
    ViewUtils.setTextOrHide(merchantStoreName, hasVenue ? treat.getVenue().getName() : null);
    String phone = hasVenue ? treat.getVenue().getPhoneNumber() : null;

    if (TextUtils.isEmpty(phone)) {
      ViewUtils.hide(phoneNumberContainer);
    } else {
      ViewUtils.show(phoneNumberContainer);
      phoneNumber.setText(phone);
    }
    // A formatted address is read only when both the venue and its address are present. Otherwise
    // null is passed and the view is hidden.
    String addressText = hasVenue && treat.getVenue().getAddress() != null ? treat.getVenue()
        .getAddress()
        .getFormattedAddress() : null;
    ViewUtils.setTextOrHide(address, addressText);
  }

  void bindStoreHours(Treat treat) {
    // The hours view and its divider are hidden or shown as a pair. bindHours runs only when the
    // venue has opening hours.
    if (treat.getVenue() == null || treat.getVenue().getOpeningHours() == null) {
      ViewUtils.hide(storeHoursContainer, storeHoursDivider);
      return;
    }
    ViewUtils.show(storeHoursContainer, storeHoursDivider);
    storeHoursContainer.bindHours(treat.getVenue());
  }

  void bindMerchant(Treat treat, boolean fromStore) {
    if (treat.getMerchant() == null) {
      // A treat without a merchant clears any icon left from an earlier bind.
      merchantIcon.setImageDrawable(null);
    } else {
      // The placeholder shows until the merchant image loads, and the image is passed through
      // ImageTransformation first.
      Picasso.with(getActivity()).load(treat.getMerchant().getImage()).placeholder(R.drawable.background_merchant_placeholder).transform(new ImageTransformation()).into(merchantIcon);
    }
    // Other stores are offered only when the treat has them and was not opened from the store.
    ViewUtils.setVisible(!fromStore && treat.hasOtherStores(), otherStoresContainer);
  }

  void bindActions(Treat treat) {
    // Both buttons are reset from their progress state on every bind, undoing showSaveProgress and
    // showRedeemProgress.
    ViewUtils.show(saveBtn, redeemBtn);
    ViewUtils.hide(saveProgressBar, redeemProgressBar);
    // Save stays enabled only for an unsaved treat, and redeem only for a treat that is not yet
    // activated.
    saveBtn.setEnabled(!treat.isSaved());
    redeemBtn.setEnabled(!treat.isActivated());
    boolean shouldDisplayActions = getPresenter().shouldShowActions();
    ViewUtils.setVisible(shouldDisplayActions, actionButtonsContainer);
    // The booking row needs both the action buttons to be visible and a non-empty booking URL on
    // the venue.
    String dimmiUrl = treat.getVenue() == null ? null : treat.getVenue()
        .getDimmiBookingUrl();
    ViewUtils.setVisible(shouldDisplayActions && !TextUtils.isEmpty(dimmiUrl), dimmiBookingContainer);
  }

  void bindAvailability(Treat treat) {
    if (getPresenter().shouldShowAvailability()) {
      ViewUtils.show(availabilityContainer, availabilitySeparator);
      // For example, a daysToUse of 1 selects the singular form of the days_to_use plural, and 3
      // selects the plural form.
      int daysToUse = treat.getStatus().getDaysLeftToUse();
      daysLeft.setText(String.valueOf(daysToUse));
      daysLeftText.setText(getResources().getQuantityString(R.plurals.days_to_use, daysToUse));
      boolean isNew = treat.getStatus().shouldEmphasizeAvailability();
      // The emphasis colour applies only to a new treat that is not featured. A featured new treat
      // keeps white text but is still made bold below.
      int color = isNew && !treat.isFeatured() ? getResources().getColor(R.color.emphasized_availability_color) : Color.WHITE;
      // The number is always bold. The label is bold only for a new treat and regular otherwise.
      for (TextView tv : new TextView[] { daysLeft, daysLeftText }) {
        tv.setTextColor(color);
        if (isNew || tv == daysLeft) {
          TextStyles.setBold(tv);
        } else {
          TextStyles.setRegular(tv);
        }
      }
      // New params are built on every bind, so any rule from an earlier bind, such as right
      // alignment, does not carry over.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      // For a single-use treat with a count, the count is shown and the days-left block is aligned
      // right. Otherwise the count is hidden and the days-left block is centred on its own.
      if (treat.getStatus().isSingleUse() && treat.getStatus().hasAvailableCount()) {
        ViewUtils.show(availableNo, availability);
        availableNo.setText(String.valueOf(treat.getStatus().getAvailableCount()));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      } else {
        ViewUtils.hide(availableNo, availability);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
      }
      daysLeftContainer.setLayoutParams(params);
    } else {
      ViewUtils.hide(availabilityContainer, availabilitySeparator);
    }
  }

  @Override
  public void setShareIconVisible(boolean visible) {
    // The share icon is visible only while visible is true.
    ViewUtils.setVisible(visible, shareIcon);
  }

  @Override
  public void showLimitedStockMessage(String title, String message) {
    // Disabling the share icon here pairs with endShareAnimation after 5 s. That call either plays
    // the out-animation, if the share prompt is showing, or just enables the icon again.
    shareIcon.setEnabled(false);
    limitedStockContainer.showMessage(title, message);
    // Scrolls smoothly to the top while the message is shown.
    scrollView.smoothScrollTo(0, 0);
    limitedStockContainer.postDelayed(new Runnable() {
      @Override
      public void run() {
        endShareAnimation();
      }
    }, LIMITED_STOCK_DELAY_MILLIS);
  }

  @Override
  public void shareTreat(final Treat treat, final String subject, final String text, Uri imageUri) {
    final Intent intent = IntentHelper.createShareIntent(subject, text, imageUri);
    // When no app can handle the share intent, nothing happens and the presenter gets no result.
    if (IntentHelper.canResolve(getContext(), intent)) {
      IntentHelper.startChooser(getContext(),
          intent,
          getResources().getString(R.string.share_chooser_title),
          new Runnable() {
            @Override
            public void run() {
              // The app that takes the share is the one the share intent resolves to.
              getPresenter().onShareResult(treat,
                  intent.resolveActivity(getContext().getPackageManager()).getClassName(), intent);
            }
          });
    }
  }

  @Override
  public void showSaveProgress() {
    ViewUtils.hide(saveBtn);
    ViewUtils.show(saveProgressBar);
    // The button is disabled as well as hidden. bindActions later re-enables it only if the treat
    // is not saved.
    saveBtn.setEnabled(false);
  }

  @Override
  public void showRedeemProgress() {
    // The same swap as showSaveProgress, for the redeem button.
    ViewUtils.hide(redeemBtn);
    ViewUtils.show(redeemProgressBar);
    redeemBtn.setEnabled(false);
  }

  @Override
  public void dialPhoneNumber(String phoneNumber) {
    ViewUtils.startActivity(IntentHelper.createDialIntent(phoneNumber), phoneNumberContainer);
  }

  @Override
  public void setSharedTreatPrompt(final String html) {
    sharedTreatPrompt.setText(html);
  }

  @Override
  public void setDimmiBookingLabel(String label) {
    dimmiBookingLabel.setText(label);
  }

  @Override
  public void openDimmiBooking(String url) {
    // The booking URL is passed to the web viewer under the "_url" extra.
    ViewUtils.startActivity(new Intent(getContext(), WebViewerActivity.class).putExtra("_url",
        url), dimmiBookingIcon);
  }

  @Override
  public void setRedeemButtonText(String text) {
    redeemBtn.setText(text);
  }

  @Override
  public void openReport(Treat treat) {
    Intent intent = new Intent(getContext(), ReportTreatActivity.class);
    // Each screen opened from here receives the treat id under "_treat_id". The activation warning
    // below is the only one that uses "_extra_treat_id" instead.
    intent.putExtra("_treat_id", treat.getId());
    ViewUtils.startActivity(intent, reportContainer);
  }

  @Override
  public void openOtherStores(Treat treat) {
    Intent intent = new Intent(getContext(), StoreMapActivity.class);
    intent.putExtra("_treat_id", treat.getId());
    // This extra is the only difference from openStoreMap, which opens the same activity without
    // the store list.
    intent.putExtra("_open_store_list", true);
    ViewUtils.startActivity(intent, ButterKnife.findById(scrollView, R.id.other_stores_btn_container));
  }

  @Override
  public void openStoreMap(Treat treat) {
    Intent intent = new Intent(getContext(), StoreMapActivity.class);
    intent.putExtra("_treat_id", treat.getId());
    ViewUtils.startActivity(intent, ButterKnife.findById(scrollView, R.id.map_fragment_holder));
  }

  @Override
  public void openActivationWarning(Treat treat) {
    // getActivity and getContext return the same object here, because getContext is overridden to
    // return the activity.
    Intent intent = new Intent(getActivity(), ActivationWarningActivity.class);
    intent.putExtra("_extra_treat_id", treat.getId());
    ViewUtils.startActivity(intent, redeemBtn);
  }

  @Override
  public void openHelp(Treat treat) {
    Intent intent = new Intent(getContext(), HelpActivity.class);
    intent.putExtra("_treat_id", treat.getId());
    ViewUtils.startActivity(intent, helpView);
  }

  void loadOfferImage(Treat treat, boolean largeScreen) {
    // The fragment is its own target for the main image, so onPrepareLoad, onBitmapLoaded and
    // onBitmapFailed receive this request.
    Picasso.with(getActivity()).load(treat.getImage()).into(this);
    if (largeScreen) {
      // Replacing the field drops the previous blurred-background target.
      imageTarget = new ScrollBackgroundTarget(getResources(), treat.isFeatured(), scrollView);
      RequestCreator bg = Picasso.with(getActivity()).load(treat.getImage())
          .placeholder(R.drawable.background_treat_details)
          .error(R.drawable.background_treat_details)
          .transform(new BlurTransformation(getActivity()));
      // For a treat opened from the store, the blurred copy skips the disk cache and the memory
      // cache.
      if (getPresenter().isFromStore()) {
        bg = bg.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE).memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
      }
      // Low priority lets the main offer image load ahead of the blurred background.
      bg.priority(Picasso.Priority.LOW);
      bg.into(imageTarget);
    } else {
      // Without largeScreen there is no blur request and a fixed background is used instead.
      scrollView.setBackgroundResource(R.drawable.background_treat_details);
    }
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    if (offerImage != null) {
      offerImage.setImageBitmap(bitmap);
      ViewUtils.animateIn(offerImage, new Runnable() {
        @Override
        public void run() {
          // After the image fades in, the share animation starts four seconds later, unless the
          // screen has been left by then.
          if (getView() != null) {
            getView().postDelayed(new Runnable() {
              @Override
              public void run() {
                startShareAnimation();
              }
            }, AUTO_HIDE_DELAY_MILLIS);
          }
        }
      });
      // The bitmap is passed to the presenter while the fade-in runs, not after it finishes.
      getPresenter().saveImage(bitmap);
    }
  }

  final void startShareAnimation() {
    // This acts only when the wrapper is gone, so repeated triggers do not restart it, and not
    // once the screen has been left.
    if (getView() != null && shareAnimationWrapper.getVisibility() == View.GONE) {
      // The icon stays disabled for the whole animation. endShareAnimation enables it again.
      shareIcon.setEnabled(false);
      ViewUtils.show(shareAnimationWrapper, sharedTreatAnimView);
      ViewUtils.animateIn(sharedTreatAnimView, new Runnable() {
        @Override
        public void run() {
          if (getView() != null) {
            getView().postDelayed(new Runnable() {
              @Override
              public void run() {
                endShareAnimation();
              }
            }, AUTO_HIDE_DELAY_MILLIS);
          }
        }
      });
    }
  }

  @Override
  public void onBitmapFailed(Drawable drawable) {
    // Shows whatever error drawable Picasso passes in, which may be null.
    if (offerImage != null) {
      offerImage.setImageDrawable(drawable);
    }
  }

  final void endShareAnimation() {
    // The animation ends only while the wrapper is visible, so the timer here and the one in
    // showLimitedStockMessage cannot both run it; else the share icon is just enabled again. Once the
    // screen has been left there is nothing to end.
    if (getView() == null) {
      return;
    } else if (shareAnimationWrapper.getVisibility() != View.VISIBLE) {
      shareIcon.setEnabled(true);
    } else {
      sharedTreatAnimView.stopAnimation();
      for (final View v : new View[] { shareSuccessIcon, sharedTreatPrompt }) {
        // Pivots at the centre so each view shrinks toward its middle. For example, a 120x40 view
        // gets a pivot of (60, 20); odd sizes are truncated by integer division.
        v.setPivotX(v.getWidth() / 2);
        v.setPivotY(v.getHeight() / 2);
        v.animate().alpha(0.0F).scaleX(0.0F).scaleY(0.0F).setStartDelay(0L).setDuration(300L).setInterpolator(FADE_INTERPOLATOR).setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // After the fade, pivot, scale and alpha are reset so the next showing starts full
            // size and opaque. The wrapper being hidden keeps the views out of sight until then.
            v.setPivotX(0);
            v.setPivotY(0);
            v.setScaleX(1);
            v.setScaleY(1);
            v.setAlpha(1f);
          }
        }).start();
      }
      // The wrapper is hidden and the icon enabled only after the out-animation ends, and only if
      // the view still exists.
      sharedTreatAnimView.animateOut(new Runnable() {
        @Override
        public void run() {
          if (getView() != null) {
            ViewUtils.hide(shareAnimationWrapper, sharedTreatAnimView);
            shareIcon.setEnabled(true);
          }
        }
      });
    }
  }

  @Override
  public void onPrepareLoad(Drawable drawable) {
    // Shows the placeholder drawable Picasso passes in while the offer image loads.
    if (offerImage != null) {
      offerImage.setImageDrawable(drawable);
    }
  }

  @Override
  public void showError(String errMsg) {
    DialogHelper.showError(getContext(), getChildFragmentManager(), errMsg);
  }

  SupportMapFragment getMapFragment() {
    // Returns null until showStoreLocation has added a map fragment to the holder.
    return (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment_holder);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Acts only for this request code and only when a pending treat was recorded. The redeem is
    // posted 500 ms later, while the pending treat is cleared at once.
    if (requestCode == 36864 && pendingTreat != null) {
      getView().postDelayed(new Runnable() {
        @Override
        public void run() {
          getPresenter().redeemTreat();
        }
      }, 500L);
      pendingTreat = null;
    }
  }

  @Override
  public void onDestroyView() {
    // Dropping the target here releases the blurred-background target before the views go away.
    imageTarget = null;
    if (mapRunnable != null) {
      // Cancels a map task that has not run yet, so it cannot build a map for views that are being
      // destroyed.
      scrollView.removeCallbacks(mapRunnable);
      mapRunnable = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The panel is listened to while the screen is in front; onPause lets go of it.
    panelSubscriptions.add(redemptionManagerFragment.getPresenter().getTreatUpdates().subscribe(new Action1<Treat>() {
      @Override
      public void call(Treat treat) {
        // Each update from the panel is passed to this screen's presenter.
        getPresenter().setTreat(treat);
      }
    }));
    panelSubscriptions.add(redemptionManagerFragment.getPresenter().getPendingTreats().subscribe(new Action1<Treat>() {
      @Override
      public void call(Treat treat) {
        // Records the treat so that onActivityResult can redeem it when the expected request
        // returns.
        pendingTreat = treat;
      }
    }));
  }

  @Override
  public void onPause() {
    // Clearing before super stops panel events from reaching a paused screen.
    panelSubscriptions.clear();
    super.onPause();
  }

  @Override
  public Context getContext() {
    // Returns the hosting activity, which is null while the fragment is detached.
    return getActivity();
  }

  /**
   * The button, its label and the whole row are bound to the same action, so any part of the row
   * responds to a tap.
   */
  @OnClick({R.id.report_btn, R.id.report_tv, R.id.report_btn_container})
  void onReportTreatClicked() {
    getPresenter().openReport();
  }

  @OnClick({R.id.help_btn, R.id.help_tv, R.id.help_btn_container})
  void onHelpClicked() {
    getPresenter().onHelpClicked();
  }

  @OnClick({R.id.phone_btn, R.id.phone_tv})
  void onPhoneNumberClicked() {
    // Phone taps are ignored when the treat was opened from the store.
    if (!getPresenter().isFromStore()) {
      getPresenter().onPhoneNumberClicked();
    }
  }

  @OnClick(R.id.dimmi_booking_container)
  void onDimmiBookingClicked() {
    getPresenter().onDimmiBookingClicked();
  }

  @OnClick(R.id.treat_details_redeem_btn)
  void onRedeemClicked() {
    // Goes through the presenter, which can call showRedeemProgress or openActivationWarning in
    // return.
    getPresenter().redeemTreat();
  }

  @OnClick(R.id.treat_details_save_btn)
  void onSaveClicked() {
    getPresenter().saveTreat();
  }

  @OnClick({R.id.other_stores_btn, R.id.other_stores_tv, R.id.other_stores_btn_container})
  void onOtherLocationsClicked() {
    getPresenter().onOtherLocationsClicked();
  }

  @OnClick(R.id.share_icon)
  void onShareClicked() {
    // The presenter builds the share content and calls shareTreat back with it.
    getPresenter().shareTreat();
  }
}
