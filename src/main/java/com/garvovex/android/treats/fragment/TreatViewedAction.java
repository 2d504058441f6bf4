package com.garvovex.android.treats.fragment;

import rx.functions.Action1;

import com.garvovex.treats.model.Treat;

/**
 * Routes the treats whose rows were shown from an Rx stream to the presenter.
 */
class TreatViewedAction implements Action1<Treat> {

    final TreatListFragment fragment;

    TreatViewedAction(TreatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Treat treat) {
        // There is one call per treat the adapter reports as viewed, and nothing is filtered here.
        fragment.getPresenter().onTreatViewed(treat);
    }
}
