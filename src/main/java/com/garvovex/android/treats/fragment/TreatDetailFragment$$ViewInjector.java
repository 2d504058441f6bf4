/*
 * Binds the treat detail screen's views into a TreatDetailFragment through ButterKnife's Injector
 * contract. inject looks up each layout id through the supplied Finder, which resolves ids against
 * source. Where a field needs more than View, it casts the found view to the field's type, stores
 * it on the target and, for tappable views, attaches a click listener built from this injector and
 * the target. reset is the counterpart that nulls every field inject assigns, so code reading
 * these fields must run between inject and reset.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

/**
 * Generic over T so the same binding serves TreatDetailFragment and any subclass; the fields are
 * written directly, so they must be reachable from this class in the same package.
 */
public class TreatDetailFragment$$ViewInjector<T extends TreatDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Each id is required: findRequiredView throws when the view is absent, so a layout missing any
   * of these ids stops inject at that point. Earlier fields stay assigned and later ones stay
   * untouched. The description string passed with each lookup names the field and, where present,
   * the click method, and goes into that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each find, the same reference is cast into the
    // field and, for clickable views, also receives the listener.
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    // castView casts to the declared type of scrollView, inferred from the assignment, and throws
    // with the description if the layout element is of another class.
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
    target.scrollContent = finder.castView(view, R.id.scroll_content, "field 'scrollContent'");
    view = finder.findRequiredView(source, R.id.limited_stock_container, "field 'limitedStockContainer'");
    target.limitedStockContainer = finder.castView(view, R.id.limited_stock_container, "field 'limitedStockContainer'");
    view = finder.findRequiredView(source, R.id.offer_image_iv, "field 'offerImage'");
    target.offerImage = finder.castView(view, R.id.offer_image_iv, "field 'offerImage'");
    // When a field also carries a click method, the description lists both, so a missing
    // share_icon is reported against the field and onShareClicked together.
    view = finder.findRequiredView(source, R.id.share_icon, "field 'shareIcon' and method 'onShareClicked'");
    target.shareIcon = finder.castView(view, R.id.share_icon, "field 'shareIcon'");
    // Click wiring comes after the field is stored, so if the cast above throws, no listener is
    // attached to that view.
    view.setOnClickListener(new ShareIconClickListener(this, target));
    view = finder.findRequiredView(source, R.id.share_animation_wrapper, "field 'shareAnimationWrapper'");
    target.shareAnimationWrapper = finder.castView(view, R.id.share_animation_wrapper, "field 'shareAnimationWrapper'");
    view = finder.findRequiredView(source, R.id.share_animation_view, "field 'sharedTreatAnimView'");
    target.sharedTreatAnimView = finder.castView(view, R.id.share_animation_view, "field 'sharedTreatAnimView'");
    view = finder.findRequiredView(source, R.id.share_success_icon, "field 'shareSuccessIcon'");
    target.shareSuccessIcon = finder.castView(view, R.id.share_success_icon, "field 'shareSuccessIcon'");
    view = finder.findRequiredView(source, R.id.shared_treat_prompt, "field 'sharedTreatPrompt'");
    target.sharedTreatPrompt = finder.castView(view, R.id.shared_treat_prompt, "field 'sharedTreatPrompt'");
    view = finder.findRequiredView(source, R.id.store_hours_divider, "field 'storeHoursDivider'");
    // storeHoursDivider takes the plain View with no cast; the same holds for the other dividers
    // and the availability separator.
    target.storeHoursDivider = view;
    view = finder.findRequiredView(source, R.id.store_hours_container, "field 'storeHoursContainer'");
    target.storeHoursContainer = finder.castView(view, R.id.store_hours_container, "field 'storeHoursContainer'");
    view = finder.findRequiredView(source, R.id.store_info_container, "field 'storeInfoContainer'");
    target.storeInfoContainer = finder.castView(view, R.id.store_info_container, "field 'storeInfoContainer'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address'");
    target.address = finder.castView(view, R.id.address_tv, "field 'address'");
    // Both this description and the one for phone_btn below name onPhoneNumberClicked, though each
    // view gets its own listener class.
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneNumber' and method 'onPhoneNumberClicked'");
    target.phoneNumber = finder.castView(view, R.id.phone_tv, "field 'phoneNumber'");
    view.setOnClickListener(new PhoneTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.merch_loc_storename_tv, "field 'merchantStoreName'");
    target.merchantStoreName = finder.castView(view, R.id.merch_loc_storename_tv, "field 'merchantStoreName'");
    view = finder.findRequiredView(source, R.id.phone_btn, "field 'phoneNumberBtn' and method 'onPhoneNumberClicked'");
    target.phoneNumberBtn = finder.castView(view, R.id.phone_btn, "field 'phoneNumberBtn'");
    view.setOnClickListener(new PhoneButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.phone_number_container, "field 'phoneNumberContainer'");
    target.phoneNumberContainer = finder.castView(view, R.id.phone_number_container, "field 'phoneNumberContainer'");
    view = finder.findRequiredView(source, R.id.more_info_tv, "field 'moreInfoText'");
    target.moreInfoText = finder.castView(view, R.id.more_info_tv, "field 'moreInfoText'");
    view = finder.findRequiredView(source, R.id.fine_print_title, "field 'finePrintTitle'");
    target.finePrintTitle = finder.castView(view, R.id.fine_print_title, "field 'finePrintTitle'");
    view = finder.findRequiredView(source, R.id.fine_print_tv, "field 'finePrintText'");
    target.finePrintText = finder.castView(view, R.id.fine_print_tv, "field 'finePrintText'");
    view = finder.findRequiredView(source, R.id.fine_print_divider, "field 'finePrintDivider'");
    target.finePrintDivider = view;
    // Three views name onOtherLocationsClicked in their descriptions: this container, plus
    // other_stores_btn and other_stores_tv near the end. Only the container is stored in a field.
    view = finder.findRequiredView(source, R.id.other_stores_btn_container, "field 'otherStoresContainer' and method 'onOtherLocationsClicked'");
    target.otherStoresContainer = finder.castView(view, R.id.other_stores_btn_container, "field 'otherStoresContainer'");
    view.setOnClickListener(new OtherStoresContainerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.map_divider, "field 'mapDivider'");
    target.mapDivider = view;
    view = finder.findRequiredView(source, R.id.map_fragment_holder, "field 'mapFragmentHolder'");
    target.mapFragmentHolder = finder.castView(view, R.id.map_fragment_holder, "field 'mapFragmentHolder'");
    view = finder.findRequiredView(source, R.id.merch_icon_iv, "field 'merchantIcon'");
    target.merchantIcon = finder.castView(view, R.id.merch_icon_iv, "field 'merchantIcon'");
    view = finder.findRequiredView(source, R.id.details_tv, "field 'treatDetails'");
    target.treatDetails = finder.castView(view, R.id.details_tv, "field 'treatDetails'");
    view = finder.findRequiredView(source, R.id.discount_tv, "field 'discountAmount'");
    target.discountAmount = finder.castView(view, R.id.discount_tv, "field 'discountAmount'");
    view = finder.findRequiredView(source, R.id.discount_percentage_tv, "field 'discountPercentage'");
    target.discountPercentage = finder.castView(view, R.id.discount_percentage_tv, "field 'discountPercentage'");
    view = finder.findRequiredView(source, R.id.available_box_container, "field 'availabilityContainer'");
    target.availabilityContainer = finder.castView(view, R.id.available_box_container, "field 'availabilityContainer'");
    view = finder.findRequiredView(source, R.id.available_box_separator, "field 'availabilitySeparator'");
    target.availabilitySeparator = view;
    view = finder.findRequiredView(source, R.id.available_number_tv, "field 'availableNo'");
    target.availableNo = finder.castView(view, R.id.available_number_tv, "field 'availableNo'");
    view = finder.findRequiredView(source, R.id.available_tv, "field 'availability'");
    target.availability = finder.castView(view, R.id.available_tv, "field 'availability'");
    view = finder.findRequiredView(source, R.id.day_left_container, "field 'daysLeftContainer'");
    target.daysLeftContainer = finder.castView(view, R.id.day_left_container, "field 'daysLeftContainer'");
    view = finder.findRequiredView(source, R.id.day_left_number_tv, "field 'daysLeft'");
    target.daysLeft = finder.castView(view, R.id.day_left_number_tv, "field 'daysLeft'");
    view = finder.findRequiredView(source, R.id.dayLeft_tv, "field 'daysLeftText'");
    target.daysLeftText = finder.castView(view, R.id.dayLeft_tv, "field 'daysLeftText'");
    view = finder.findRequiredView(source, R.id.treat_details_action_buttons, "field 'actionButtonsContainer'");
    target.actionButtonsContainer = finder.castView(view, R.id.treat_details_action_buttons, "field 'actionButtonsContainer'");
    // Save and redeem are each followed by their progress bar lookup; the order of lookups only
    // decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.treat_details_save_btn, "field 'saveBtn' and method 'onSaveClicked'");
    target.saveBtn = finder.castView(view, R.id.treat_details_save_btn, "field 'saveBtn'");
    view.setOnClickListener(new SaveButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.treat_details_progress_bar, "field 'saveProgressBar'");
    target.saveProgressBar = finder.castView(view, R.id.treat_details_progress_bar, "field 'saveProgressBar'");
    view = finder.findRequiredView(source, R.id.treat_details_redeem_btn, "field 'redeemBtn' and method 'onRedeemClicked'");
    target.redeemBtn = finder.castView(view, R.id.treat_details_redeem_btn, "field 'redeemBtn'");
    view.setOnClickListener(new RedeemButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.treat_details_activate_progress_bar, "field 'redeemProgressBar'");
    target.redeemProgressBar = finder.castView(view, R.id.treat_details_activate_progress_bar, "field 'redeemProgressBar'");
    // The dimmi booking container is both stored and clickable; its label and icon below are
    // stored only, with no listener of their own.
    view = finder.findRequiredView(source, R.id.dimmi_booking_container, "field 'dimmiBookingContainer' and method 'onDimmiBookingClicked'");
    target.dimmiBookingContainer = finder.castView(view, R.id.dimmi_booking_container, "field 'dimmiBookingContainer'");
    view.setOnClickListener(new DimmiBookingContainerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dimmi_booking_label, "field 'dimmiBookingLabel'");
    target.dimmiBookingLabel = finder.castView(view, R.id.dimmi_booking_label, "field 'dimmiBookingLabel'");
    view = finder.findRequiredView(source, R.id.dimmi_booking_button, "field 'dimmiBookingIcon'");
    target.dimmiBookingIcon = finder.castView(view, R.id.dimmi_booking_button, "field 'dimmiBookingIcon'");
    // Help follows the pattern of other stores: a stored container plus unstored button and text
    // listeners further down. All three report views, by contrast, are stored and each gets a
    // listener.
    view = finder.findRequiredView(source, R.id.help_btn_container, "field 'helpView' and method 'onHelpClicked'");
    target.helpView = finder.castView(view, R.id.help_btn_container, "field 'helpView'");
    view.setOnClickListener(new HelpContainerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.report_btn_container, "field 'reportContainer' and method 'onReportTreatClicked'");
    target.reportContainer = finder.castView(view, R.id.report_btn_container, "field 'reportContainer'");
    view.setOnClickListener(new ReportContainerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.report_btn, "field 'reportBtn' and method 'onReportTreatClicked'");
    target.reportBtn = finder.castView(view, R.id.report_btn, "field 'reportBtn'");
    view.setOnClickListener(new ReportButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.report_tv, "field 'reportText' and method 'onReportTreatClicked'");
    target.reportText = finder.castView(view, R.id.report_tv, "field 'reportText'");
    view.setOnClickListener(new ReportTextClickListener(this, target));
    // These lookups have no field, only a listener. They are still required, so these ids must
    // exist in the layout even though reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.other_stores_btn, "method 'onOtherLocationsClicked'");
    view.setOnClickListener(new OtherStoresButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.other_stores_tv, "method 'onOtherLocationsClicked'");
    view.setOnClickListener(new OtherStoresTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.help_btn, "method 'onHelpClicked'");
    view.setOnClickListener(new HelpButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.help_tv, "method 'onHelpClicked'");
    view.setOnClickListener(new HelpTextClickListener(this, target));
  }

  /**
   * Clears all 47 fields in the order inject set them. Listeners attached during inject stay on
   * their views, and views with no field are left as they are.
   */
  @Override public void reset(T target) {
    target.scrollView = null;
    target.scrollContent = null;
    target.limitedStockContainer = null;
    target.offerImage = null;
    target.shareIcon = null;
    target.shareAnimationWrapper = null;
    target.sharedTreatAnimView = null;
    target.shareSuccessIcon = null;
    target.sharedTreatPrompt = null;
    target.storeHoursDivider = null;
    target.storeHoursContainer = null;
    target.storeInfoContainer = null;
    target.address = null;
    target.phoneNumber = null;
    target.merchantStoreName = null;
    target.phoneNumberBtn = null;
    target.phoneNumberContainer = null;
    target.moreInfoText = null;
    target.finePrintTitle = null;
    target.finePrintText = null;
    target.finePrintDivider = null;
    target.otherStoresContainer = null;
    target.mapDivider = null;
    target.mapFragmentHolder = null;
    target.merchantIcon = null;
    target.treatDetails = null;
    target.discountAmount = null;
    target.discountPercentage = null;
    target.availabilityContainer = null;
    target.availabilitySeparator = null;
    target.availableNo = null;
    target.availability = null;
    target.daysLeftContainer = null;
    target.daysLeft = null;
    target.daysLeftText = null;
    target.actionButtonsContainer = null;
    target.saveBtn = null;
    target.saveProgressBar = null;
    target.redeemBtn = null;
    target.redeemProgressBar = null;
    target.dimmiBookingContainer = null;
    target.dimmiBookingLabel = null;
    target.dimmiBookingIcon = null;
    target.helpView = null;
    target.reportContainer = null;
    target.reportBtn = null;
    target.reportText = null;
  }
}
