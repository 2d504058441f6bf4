/*
 * Rx action for click events. call hands each event to handleClick, which ignores the event and
 * calls the fragment presenter's onRedeemClicked.
 */
package com.garvovex.android.treats.fragment;

import rx.android.view.OnClickEvent;
import rx.functions.Action1;


/**
 * Rx click action that triggers redemption.
 */
class RedemptionClickAction implements Action1<OnClickEvent> {
    
    // Instance Variables
    final RedemptionManagerFragment fragment;
    
    /* package */ RedemptionClickAction(RedemptionManagerFragment fragment) {
        this.fragment = fragment;
    }
    
    public void handleClick(OnClickEvent event) {
        // getPresenter is null before onCreate and after onDestroy, so emissions must stop within
        // that span.
        fragment.getPresenter().onRedeemClicked();
    }
    
    @Override
    public void call(OnClickEvent event) {
        handleClick(event);
    }
    
}
