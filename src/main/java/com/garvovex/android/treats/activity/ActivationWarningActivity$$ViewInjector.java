/*
 * Binds the six views of an ActivationWarningActivity into its fields and clears them again.
 * inject looks up each view by id in source, casts it to the field's type and assigns it, and it
 * wires click listeners onto the action and cancel buttons. reset nulls every field it set, so it
 * belongs after inject once the views are no longer needed.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.telstra.labs.treats.R;

// Generated code from Butter Knife. Do not modify!
public class ActivationWarningActivity$$ViewInjector<T extends ActivationWarningActivity> implements Injector<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes inject fail before the
   * remaining fields are set.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ray_iv, "field 'rayIv'");
    target.rayIv = finder.castView(view, R.id.ray_iv, "field 'rayIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.subtitle_tv, "field 'subtitleTv'");
    target.subtitleTv = finder.castView(view, R.id.subtitle_tv, "field 'subtitleTv'");
    // The description names both the field and the click method because this view gets both;
    // Butter Knife puts that text into its error if the view is missing.
    view = finder.findRequiredView(source, R.id.action_btn, "field 'actionBtn' and method 'onActionBtnClicked'");
    target.actionBtn = finder.castView(view, R.id.action_btn, "field 'actionBtn'");
    // The listener is built from this injector and the target.
    view.setOnClickListener(
      new ActivationActionClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onCancelBtnClicked'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view.setOnClickListener(
      new ActivationCancelClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.loading_pb, "field 'loadingPb'");
    target.loadingPb = finder.castView(view, R.id.loading_pb, "field 'loadingPb'");
  }

  /**
   * Only fields are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.rayIv = null;
    target.titleTv = null;
    target.subtitleTv = null;
    target.actionBtn = null;
    target.cancelBtn = null;
    target.loadingPb = null;
  }
}
