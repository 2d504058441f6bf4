package com.garvovex.android.treats.fragment;

import rx.android.view.OnClickEvent;
import rx.functions.Action1;

import com.garvovex.android.treats.presenter.RedemptionPresenter;

/**
 * Rx click action of the header's back button.
 */
class RedemptionBackClickAction implements Action1<OnClickEvent> {

    final RedemptionManagerFragment fragment;

    RedemptionBackClickAction(RedemptionManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(OnClickEvent event) {
        ((RedemptionPresenter) fragment.getPresenter()).onBackClicked();
    }
}
