package com.garvovex.android.treats.fragment;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

/**
 * Routes remove-from-bag events from an Rx stream to the presenter.
 */
class TreatRemoveFromBagAction implements Action1<Treat> {
    
    // Instance Variables
    final TreatListFragment fragment;
    
    /* package */ TreatRemoveFromBagAction(TreatListFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Presenter is fetched per call, never cached.
     */
    public void dispatch(Treat treat) {
        this.fragment.getPresenter().onTreatDismissed(treat);
    }
    
    @Override
    public void call(Treat treat) {
        dispatch(treat);
    }
    
}
