/*
 * ButterKnife injector for the age step that binds the age text and attaches listeners. The plus
 * and minus buttons each get a click listener and a touch listener. The next and back buttons each
 * get a click listener.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.telstra.labs.treats.R;

/**
 * Binds the age text and wires the plus and minus buttons (a tap and a held press) and the back
 * and next buttons. Every view is required.
 */
public class AgeFragment$$ViewInjector<T extends com.garvovex.android.treats.fragment.welcome.AgeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.age = finder.castView((View) finder.findRequiredView(source, R.id.age_tv, "field 'age'"), R.id.age_tv, "field 'age'");
    // The description names both bound methods, so an error about this missing view points at both
    // handlers.
    view = finder.findRequiredView(source, R.id.age_add_btn, "method 'onAddClicked' and method 'onTouch'");
    view.setOnClickListener(
      new AgeAddClickListener(this, target)
    );
    view.setOnTouchListener(
      new AgeTouchListener(this, target, finder)
    );
    // The minus button gets its own click listener class and a separate touch listener class from
    // the plus button.
    view = finder.findRequiredView(source, R.id.age_minus_btn, "method 'onMinusClicked' and method 'onTouch'");
    view.setOnClickListener(
      new AgeMinusClickListener(this, target)
    );
    view.setOnTouchListener(
      new AgeTouchListenerAlt(this, target, finder)
    );
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onNextClicked'");
    view.setOnClickListener(
      new AgeNextClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onBackClicked'");
    view.setOnClickListener(
      new AgeBackClickListener(this, target)
    );
  }

  /**
   * Only the age field is cleared, because the buttons are never stored on the target and only
   * receive listeners.
   */
  @Override public void reset(T target) {
    target.age = null;
  }
}
