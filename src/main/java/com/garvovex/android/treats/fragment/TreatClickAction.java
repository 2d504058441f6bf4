/*
 * call passes each emitted Treat unchanged through dispatch to the presenter's onTreatClicked. The
 * presenter is looked up on every emission, so events must only arrive between the fragment's
 * onCreate and onDestroy.
 */
package com.garvovex.android.treats.fragment;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

/**
 * Adapts an Rx Action1 to the fragment's presenter.
 */
class TreatClickAction implements Action1<Treat> {
    
    // Instance Variables
    final TreatListFragment fragment;
    
    /* package */ TreatClickAction(TreatListFragment fragment) {
        this.fragment = fragment;
    }
    
    public void dispatch(Treat treat) {
        this.fragment.getPresenter().onTreatClicked(treat);
    }
    
    @Override
    public void call(Treat treat) {
        dispatch(treat);
    }
    
}
