/*
 * Binds each view of the store details layout to the matching field of a StoreDetailsFragment and
 * connects the phone and directions views to its click handlers. inject looks up every id in
 * source through the finder and then casts the view to the field's type. A required view that is
 * absent fails with the description string given. reset sets the same twelve fields back to null,
 * so the fragment may read them only between an inject and the next reset.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telstra.labs.treats.R;

public class StoreDetailsFragment$$ViewInjector<T extends com.garvovex.android.treats.fragment.StoreDetailsFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: the layout must contain each id or injection stops at that
    // id, naming the field in the error.
    view = finder.findRequiredView(source, R.id.store_details_container, "field 'detailsContainer'");
    target.detailsContainer = finder.castView(view, R.id.store_details_container, "field 'detailsContainer'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'merchantTitle'");
    target.merchantTitle = finder.castView(view, R.id.title_tv, "field 'merchantTitle'");
    view = finder.findRequiredView(source, R.id.merch_icon_iv, "field 'merchantIcon'");
    target.merchantIcon = finder.castView(view, R.id.merch_icon_iv, "field 'merchantIcon'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'merchantAddress'");
    target.merchantAddress = finder.castView(view, R.id.address_tv, "field 'merchantAddress'");
    view = finder.findRequiredView(source, R.id.distance_tv, "field 'distanceText'");
    target.distanceText = finder.castView(view, R.id.distance_tv, "field 'distanceText'");
    view = finder.findRequiredView(source, R.id.phone_number_container, "field 'phoneNumberContainer'");
    target.phoneNumberContainer = finder.castView(view, R.id.phone_number_container, "field 'phoneNumberContainer'");
    // The description names both the field and the click method, so a missing phone_btn reports
    // that both depend on it.
    view = finder.findRequiredView(source, R.id.phone_btn, "field 'phoneButton' and method 'onPhoneClicked'");
    target.phoneButton = finder.castView(view, R.id.phone_btn, "field 'phoneButton'");
    // A debouncing listener is used so that clicks arriving in quick succession are filtered
    // rather than each calling onPhoneClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPhoneClicked();
        }
      });
    // The phone text gets the same handler as the phone button, so tapping either one reaches
    // onPhoneClicked.
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneText' and method 'onPhoneClicked'");
    target.phoneText = finder.castView(view, R.id.phone_tv, "field 'phoneText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPhoneClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.direction_container, "field 'directionContainer'");
    target.directionContainer = finder.castView(view, R.id.direction_container, "field 'directionContainer'");
    view = finder.findRequiredView(source, R.id.direction_btn, "field 'directionButton' and method 'onDirectionsClicked'");
    target.directionButton = finder.castView(view, R.id.direction_btn, "field 'directionButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDirectionsClicked();
        }
      });
    // As with the phone pair, the directions button and directions text both lead to
    // onDirectionsClicked.
    view = finder.findRequiredView(source, R.id.direction_tv, "field 'directionText' and method 'onDirectionsClicked'");
    target.directionText = finder.castView(view, R.id.direction_tv, "field 'directionText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDirectionsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.store_hours_container, "field 'storeHours'");
    target.storeHours = finder.castView(view, R.id.store_hours_container, "field 'storeHours'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which still hold the
   * target they captured in inject.
   */
  @Override public void reset(T target) {
    target.detailsContainer = null;
    target.merchantTitle = null;
    target.merchantIcon = null;
    target.merchantAddress = null;
    target.distanceText = null;
    target.phoneNumberContainer = null;
    target.phoneButton = null;
    target.phoneText = null;
    target.directionContainer = null;
    target.directionButton = null;
    target.directionText = null;
    target.storeHours = null;
  }
}
