/*
 * Animator callbacks for the filter bar. They block the fragment's clicks while the animation runs
 * and set the visibility of the opacity layer, title and button container at each end, with
 * collapsed choosing the direction.
 */
package com.garvovex.android.treats.fragment;

import android.animation.Animator;

import com.garvovex.android.treats.util.AnimationListenerAdapter;
import com.garvovex.android.treats.util.ViewUtils;

class FilterBarAnimatorListener extends AnimationListenerAdapter {
    
    // Instance Variables
    final FilterBarFragment fragment;
    final boolean collapsed;
    
    /* package */ FilterBarAnimatorListener(FilterBarFragment fragment, boolean collapsed) {
        this.fragment = fragment;
        this.collapsed = collapsed;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        // Views are only touched while the fragment is attached, so a callback arriving after
        // detachment changes nothing.
        if (fragment.isAdded()) {
            fragment.clicksDisabled = false;
            if (this.collapsed) {
                fragment.title.setSelected(false);
                ViewUtils.hide(fragment.opacityLayer);
            }
            // The button container stays visible only when the bar was not collapsed.
            ViewUtils.setVisible(!this.collapsed, fragment.filterButtonContainer);
        }
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
        if (fragment.isAdded()) {
            fragment.clicksDisabled = true;
            // When expanding, the opacity layer is shown as the animation starts. When collapsing,
            // it is left alone here and hidden only in onAnimationEnd.
            if (!this.collapsed) {
                ViewUtils.show(fragment.opacityLayer);
            }
            // The container is shown in both directions so it can be seen while animating. After a
            // collapse, onAnimationEnd hides it again.
            ViewUtils.show(fragment.filterButtonContainer);
        }
    }
    
}
