package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.treats.model.FilterType;

/**
 * Updates the treat list with the new bag, then moves the bag button after layout.
 */
class TreatBagUpdatedAction implements Action1<FilterType> {
    final TreatListActivity activity;

    TreatBagUpdatedAction(TreatListActivity activity) {
        this.activity = activity;
    }

    public void onTreatBagUpdated(FilterType treatBag) {
        activity.treatList.getPresenter().onTreatBagUpdated(treatBag);

        // The button position is read after layout, since before then the bag fragment's position
        // may be out of date.
        ViewUtils.runAfterLayout(activity.treatBagFragment.getView(), new PositionTreatBagButtonRunnable(this));
    }

    @Override
    public void call(FilterType treatBag) {
        onTreatBagUpdated(treatBag);
    }
}
