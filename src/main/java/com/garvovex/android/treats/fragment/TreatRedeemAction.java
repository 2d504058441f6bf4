package com.garvovex.android.treats.fragment;

import rx.functions.Action1;

import com.garvovex.android.treats.presenter.TreatListPresenter;
import com.garvovex.treats.model.Treat;

/**
 * Forwards each emitted Treat to the presenter's redeem handler; a non-Treat value throws
 * ClassCastException.
 */
class TreatRedeemAction extends Object implements Action1 {
    
    // Instance Variables
    final TreatListFragment fragment;
    
    /* package */ TreatRedeemAction(TreatListFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Looks up the presenter on every call, so it reaches the current one.
     */
    public void dispatch(Treat treat) {
        ((TreatListPresenter) this.fragment.getPresenter()).onTreatRedeemClicked(treat);
    }
    
    @Override
    public void call(Object value) {
        dispatch((Treat) value);
    }
    
}
