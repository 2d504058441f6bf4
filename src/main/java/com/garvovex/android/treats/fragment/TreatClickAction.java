package com.garvovex.android.treats.fragment;

import rx.functions.Action1;

import com.garvovex.android.treats.presenter.TreatListPresenter;
import com.garvovex.treats.model.Treat;

/**
 * Adapts an Rx Action1 to the fragment's presenter; each emitted value must be a Treat, otherwise
 * the cast throws ClassCastException.
 */
class TreatClickAction extends Object implements Action1 {
    
    // Instance Variables
    final TreatListFragment fragment;
    
    /* package */ TreatClickAction(TreatListFragment fragment) {
        this.fragment = fragment;
    }
    
    public void dispatch(Treat treat) {
        ((TreatListPresenter) this.fragment.getPresenter()).onTreatClicked(treat);
    }
    
    @Override
    public void call(Object value) {
        // Cast is unchecked at compile time because Action1 is raw.
        dispatch((Treat) value);
    }
    
}
