/*
 * Binds StoreHoursView's eight child views from a view hierarchy by resource id and clears them
 * again. inject looks up the open-now label and one row per weekday in source, then casts each one
 * to the field's type. reset nulls the same eight fields, so a target must be injected again
 * before its rows are used.
 */
package com.garvovex.android.treats.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.telstra.labs.treats.R;

public class StoreHoursView$$ViewInjector<T extends com.garvovex.android.treats.view.StoreHoursView> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is missing from
    // source, so every id here must exist in the inflated layout; the view variable is reused for
    // each lookup.
    view = finder.findRequiredView(source, R.id.storeHoursOpenNow, "field 'openNowLabel'");
    // castView converts to the field's declared type, TextView here and StoreHoursRowView for the
    // day rows, and reports the same field text if the found view has another type.
    target.openNowLabel = finder.castView(view, R.id.storeHoursOpenNow, "field 'openNowLabel'");
    view = finder.findRequiredView(source, R.id.store_hours_mon, "field 'mondayHoursView'");
    target.mondayHoursView = finder.castView(view, R.id.store_hours_mon, "field 'mondayHoursView'");
    view = finder.findRequiredView(source, R.id.store_hours_tue, "field 'tuesdayHoursView'");
    target.tuesdayHoursView = finder.castView(view, R.id.store_hours_tue, "field 'tuesdayHoursView'");
    view = finder.findRequiredView(source, R.id.store_hours_wed, "field 'wednesdayHoursView'");
    target.wednesdayHoursView = finder.castView(view, R.id.store_hours_wed, "field 'wednesdayHoursView'");
    view = finder.findRequiredView(source, R.id.store_hours_thu, "field 'thursdayHoursView'");
    target.thursdayHoursView = finder.castView(view, R.id.store_hours_thu, "field 'thursdayHoursView'");
    view = finder.findRequiredView(source, R.id.store_hours_fri, "field 'fridayHoursView'");
    target.fridayHoursView = finder.castView(view, R.id.store_hours_fri, "field 'fridayHoursView'");
    view = finder.findRequiredView(source, R.id.store_hours_sat, "field 'saturdayHoursView'");
    target.saturdayHoursView = finder.castView(view, R.id.store_hours_sat, "field 'saturdayHoursView'");
    view = finder.findRequiredView(source, R.id.store_hours_sun, "field 'sundayHoursView'");
    target.sundayHoursView = finder.castView(view, R.id.store_hours_sun, "field 'sundayHoursView'");
  }

  @Override public void reset(T target) {
    target.openNowLabel = null;
    target.mondayHoursView = null;
    target.tuesdayHoursView = null;
    target.wednesdayHoursView = null;
    target.thursdayHoursView = null;
    target.fridayHoursView = null;
    target.saturdayHoursView = null;
    target.sundayHoursView = null;
  }
}
