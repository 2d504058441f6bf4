/*
 * Rx action that forwards each bag-button click to the fragment's presenter; the click event
 * itself is not read.
 */
package com.garvovex.android.treats.fragment;

import rx.android.view.OnClickEvent;
import rx.functions.Action1;


/**
 * Rx click action of the header's bag button.
 */
class TreatBagClickAction implements Action1<OnClickEvent> {

    final RedemptionManagerFragment fragment;

    TreatBagClickAction(RedemptionManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(OnClickEvent event) {
        // The presenter is looked up at each click.
        fragment.getPresenter().onTreatBagClicked();
    }
}
