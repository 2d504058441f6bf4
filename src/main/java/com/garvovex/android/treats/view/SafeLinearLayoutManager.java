/*
 * Linear RecyclerView layout manager whose window attach and detach callbacks log selected runtime
 * exceptions as warnings instead of letting them propagate.
 */
package com.garvovex.android.treats.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import timber.log.Timber;

/**
 * Extend usage of {@link LinearLayoutManager} but swallow exceptions during attach and detach.
 */
public class SafeLinearLayoutManager extends LinearLayoutManager {

  public SafeLinearLayoutManager(Context context) {
    super(context);
  }

  public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  @Override
  public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    try {
      super.onDetachedFromWindow(view, recycler);
    } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
      Timber.w(e, "Error detaching view from window");
    }
  }

  @Override public void onAttachedToWindow(RecyclerView view) {
    try {
      super.onAttachedToWindow(view);
    } catch (IllegalStateException | IndexOutOfBoundsException e) {
      Timber.w(e, "Error attaching view to window");
    }
  }


  }
