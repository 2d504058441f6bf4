package com.garvovex.android.treats.fragment;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

/**
 * Forwards each emitted Treat to the presenter's redeem handler.
 */
class TreatRedeemAction implements Action1<Treat> {
    
    // Instance Variables
    final TreatListFragment fragment;
    
    /* package */ TreatRedeemAction(TreatListFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Looks up the presenter on every call, so it reaches the current one.
     */
    public void dispatch(Treat treat) {
        this.fragment.getPresenter().onTreatRedeemClicked(treat);
    }
    
    @Override
    public void call(Treat treat) {
        dispatch(treat);
    }
    
}
