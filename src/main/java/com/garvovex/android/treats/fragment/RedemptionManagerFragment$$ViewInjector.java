/*
 * Binds the nineteen view fields of RedemptionManagerFragment to views found in a source object,
 * and clears them again. inject looks up each field's view by its resource id through Butter
 * Knife's Finder and casts it to the field's type. reset sets the same fields back to null. Both
 * methods cover the same fields, so a field added to one belongs in the other as well.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

/**
 * T may be the fragment or any subclass of it. The fragment's fields are package-private, so this
 * class has to sit in the same package to assign them.
 */
public class RedemptionManagerFragment$$ViewInjector<T extends RedemptionManagerFragment> implements Injector<T> {

  /**
   * Every lookup is required. findRequiredView fails with an error carrying the quoted field
   * description when the id is absent, and castView fails the same way when the view has the wrong
   * type. Fields assigned before the failing one stay set.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    // The quoted description only labels the error message. It must name the same field as the
    // assignment, or the message points at the wrong view.
    target.headerBar = finder.castView((View) finder.findRequiredView(source, R.id.header_bar, "field 'headerBar'"), R.id.header_bar, "field 'headerBar'");
    target.panelContainer = finder.castView((View) finder.findRequiredView(source, R.id.panel_container, "field 'panelContainer'"), R.id.panel_container, "field 'panelContainer'");
    target.redemptionPanelBackgroundView = finder.castView((View) finder.findRequiredView(source, R.id.redemption_panel_background, "field 'redemptionPanelBackgroundView'"), R.id.redemption_panel_background, "field 'redemptionPanelBackgroundView'");
    target.redemptionTitleContainer = finder.castView((View) finder.findRequiredView(source, R.id.redemption_title_container, "field 'redemptionTitleContainer'"), R.id.redemption_title_container, "field 'redemptionTitleContainer'");
    target.redemptionTitle = finder.castView((View) finder.findRequiredView(source, R.id.redemption_title_tv, "field 'redemptionTitle'"), R.id.redemption_title_tv, "field 'redemptionTitle'");
    target.redemptionSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.redemption_subtitle_tv, "field 'redemptionSubtitle'"), R.id.redemption_subtitle_tv, "field 'redemptionSubtitle'");
    target.infoContainer = finder.castView((View) finder.findRequiredView(source, R.id.info_container, "field 'infoContainer'"), R.id.info_container, "field 'infoContainer'");
    target.barcodeContainer = finder.castView((View) finder.findRequiredView(source, R.id.barcode_container, "field 'barcodeContainer'"), R.id.barcode_container, "field 'barcodeContainer'");
    target.barcodeImage = finder.castView((View) finder.findRequiredView(source, R.id.barcode_iv, "field 'barcodeImage'"), R.id.barcode_iv, "field 'barcodeImage'");
    target.barcodeText = finder.castView((View) finder.findRequiredView(source, R.id.barcode_tv, "field 'barcodeText'"), R.id.barcode_tv, "field 'barcodeText'");
    target.barcodeProgress = finder.castView((View) finder.findRequiredView(source, R.id.barcode_progress, "field 'barcodeProgress'"), R.id.barcode_progress, "field 'barcodeProgress'");
    target.redemptionFooter = finder.castView((View) finder.findRequiredView(source, R.id.redemption_footer_tv, "field 'redemptionFooter'"), R.id.redemption_footer_tv, "field 'redemptionFooter'");
    target.merchantIcon = finder.castView((View) finder.findRequiredView(source, R.id.merch_icon_iv, "field 'merchantIcon'"), R.id.merch_icon_iv, "field 'merchantIcon'");
    target.brandingImageContainer = finder.castView((View) finder.findRequiredView(source, R.id.branding_image_container, "field 'brandingImageContainer'"), R.id.branding_image_container, "field 'brandingImageContainer'");
    target.brandingImage = finder.castView((View) finder.findRequiredView(source, R.id.branding_image, "field 'brandingImage'"), R.id.branding_image, "field 'brandingImage'");
    target.brandingImagePrefix = finder.castView((View) finder.findRequiredView(source, R.id.branding_image_prefix, "field 'brandingImagePrefix'"), R.id.branding_image_prefix, "field 'brandingImagePrefix'");
    target.discountText = finder.castView((View) finder.findRequiredView(source, R.id.discount_tv, "field 'discountText'"), R.id.discount_tv, "field 'discountText'");
    target.discountPercentageText = finder.castView((View) finder.findRequiredView(source, R.id.discount_percentage_tv, "field 'discountPercentageText'"), R.id.discount_percentage_tv, "field 'discountPercentageText'");
    target.detailsText = finder.castView((View) finder.findRequiredView(source, R.id.details_tv, "field 'detailsText'"), R.id.details_tv, "field 'detailsText'");
  }

  /**
   * Drops every view reference. Any fragment code that reads these fields after reset gets null.
   */
  @Override public void reset(T target) {
    target.headerBar = null;
    target.panelContainer = null;
    target.redemptionPanelBackgroundView = null;
    target.redemptionTitleContainer = null;
    target.redemptionTitle = null;
    target.redemptionSubtitle = null;
    target.infoContainer = null;
    target.barcodeContainer = null;
    target.barcodeImage = null;
    target.barcodeText = null;
    target.barcodeProgress = null;
    target.redemptionFooter = null;
    target.merchantIcon = null;
    target.brandingImageContainer = null;
    target.brandingImage = null;
    target.brandingImagePrefix = null;
    target.discountText = null;
    target.discountPercentageText = null;
    target.detailsText = null;
  }
}
