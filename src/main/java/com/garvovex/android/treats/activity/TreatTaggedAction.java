package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.android.treats.presenter.TreatListPresenter;
import com.garvovex.treats.model.TreatPage;

/**
 * Passes a tagged treat page on to the treat list presenter.
 */
class TreatTaggedAction implements Action1 {
    final TreatListActivity activity;

    TreatTaggedAction(TreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatTagged(TreatPage treatPage) {
        ((TreatListPresenter) activity.treatList.getPresenter()).onTreatTagged(treatPage);
    }

    @Override
    public void call(Object treatPage) {
        onTreatTagged((TreatPage) treatPage);
    }
}
