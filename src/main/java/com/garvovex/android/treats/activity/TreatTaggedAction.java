/*
 * Passes each tagged treat page from the treat list activity's stream, unchanged, to the treat
 * list's presenter.
 */
package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.TreatPage;

class TreatTaggedAction implements Action1<TreatPage> {
    final TreatListActivity activity;

    TreatTaggedAction(TreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatTagged(TreatPage treatPage) {
        activity.treatList.getPresenter().onTreatTagged(treatPage);
    }

    @Override
    public void call(TreatPage treatPage) {
        onTreatTagged(treatPage);
    }
}
