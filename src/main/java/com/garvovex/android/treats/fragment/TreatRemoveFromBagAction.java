package com.garvovex.android.treats.fragment;

import rx.functions.Action1;

import com.garvovex.android.treats.presenter.TreatListPresenter;
import com.garvovex.treats.model.Treat;

/**
 * Routes remove-from-bag events from an Rx stream to the presenter; any non-Treat value throws
 * ClassCastException in call.
 */
class TreatRemoveFromBagAction extends Object implements Action1 {
    
    // Instance Variables
    final TreatListFragment fragment;
    
    /* package */ TreatRemoveFromBagAction(TreatListFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Presenter is fetched per call, never cached.
     */
    public void dispatch(Treat treat) {
        ((TreatListPresenter) this.fragment.getPresenter()).onTreatDismissed(treat);
    }
    
    @Override
    public void call(Object value) {
        dispatch((Treat) value);
    }
    
}
