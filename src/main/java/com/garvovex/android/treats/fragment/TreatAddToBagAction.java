package com.garvovex.android.treats.fragment;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

/**
 * Routes add-to-bag events from an Rx stream to the presenter.
 */
class TreatAddToBagAction implements Action1<Treat> {
    
    // Instance Variables
    final TreatListFragment fragment;
    
    /* package */ TreatAddToBagAction(TreatListFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Presenter is read at call time, not captured at construction.
     */
    public void dispatch(Treat treat) {
        this.fragment.getPresenter().onTreatAddedToBag(treat);
    }
    
    @Override
    public void call(Treat treat) {
        dispatch(treat);
    }
    
}
