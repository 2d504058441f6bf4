package com.garvovex.android.treats.fragment;

import rx.functions.Action1;

import com.garvovex.android.treats.presenter.TreatListPresenter;
import com.garvovex.treats.model.Treat;

/**
 * Routes add-to-bag events from an Rx stream to the presenter; values must be Treat instances or
 * the cast fails.
 */
class TreatAddToBagAction extends Object implements Action1 {
    
    // Instance Variables
    final TreatListFragment fragment;
    
    /* package */ TreatAddToBagAction(TreatListFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Presenter is read at call time, not captured at construction.
     */
    public void dispatch(Treat treat) {
        ((TreatListPresenter) this.fragment.getPresenter()).onTreatAddedToBag(treat);
    }
    
    @Override
    public void call(Object value) {
        dispatch((Treat) value);
    }
    
}
