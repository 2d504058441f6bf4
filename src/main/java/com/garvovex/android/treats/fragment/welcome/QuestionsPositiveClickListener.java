/*
 * Ties the questions step's positive button to its handler: the debouncing base class drops a
 * repeat click that comes before it is re-enabled, and each remaining click calls
 * onPositiveButtonClicked on the stored fragment.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to QuestionsFragment.onPositiveButtonClicked.
 */
class QuestionsPositiveClickListener extends DebouncingOnClickListener {
  final QuestionsFragment$$ViewInjector injector;
  final QuestionsFragment fragment;

  QuestionsPositiveClickListener(QuestionsFragment$$ViewInjector injector, QuestionsFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onPositiveButtonClicked();
  }
}
