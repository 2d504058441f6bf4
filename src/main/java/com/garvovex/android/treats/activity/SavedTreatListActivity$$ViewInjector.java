/*
 * Binds SavedTreatListActivity's seven views by id and unbinds them again. inject looks each id up
 * in the source and casts the view into the matching field. reset nulls the same seven fields in
 * the same order.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

// Generated code from Butter Knife. Do not modify!
public class SavedTreatListActivity$$ViewInjector<T extends SavedTreatListActivity> implements Injector<T> {
  /**
   * Each description string names the field in the exception that is thrown when the view is
   * missing or is of the wrong type, so a layout missing one of these ids fails as soon as the
   * screen binds.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.treats_bag_button, "field 'treatsBagButton'");
    target.treatsBagButton = finder.castView(view, R.id.treats_bag_button, "field 'treatsBagButton'");
    view = finder.findRequiredView(source, R.id.saved_treat_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.saved_treat_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_container, "field 'emptyContainer'");
    // The field is a plain View, so no cast is needed.
    target.emptyContainer = view;
    view = finder.findRequiredView(source, R.id.empty_title_tv, "field 'emptyTitle'");
    target.emptyTitle = finder.castView(view, R.id.empty_title_tv, "field 'emptyTitle'");
    view = finder.findRequiredView(source, R.id.empty_subtitle_tv, "field 'emptySubtitle'");
    target.emptySubtitle = finder.castView(view, R.id.empty_subtitle_tv, "field 'emptySubtitle'");
    view = finder.findRequiredView(source, R.id.loading_pb, "field 'progress'");
    target.progress = finder.castView(view, R.id.loading_pb, "field 'progress'");
  }

  /**
   * Every field set in inject is cleared here, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.treatsBagButton = null;
    target.recyclerView = null;
    target.emptyContainer = null;
    target.emptyTitle = null;
    target.emptySubtitle = null;
    target.progress = null;
  }
}
