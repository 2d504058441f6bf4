package com.garvovex.android.treats.presenter;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.FeedbackView;
import com.garvovex.android.treats.injection.AppComponent;

/**
 * Presenter of the welcome terms step: it shows the terms page, whose address is a setting.
 */
public class TermsPresenter extends BasePresenter<FeedbackView> {

    public TermsPresenter(FeedbackView view, AppComponent appComponent) {
        super(view, appComponent, "Welcome Terms");
        // Nothing is injected into fields here; the call only follows the pattern of the other
        // presenters.
        appComponent.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the terms page is loaded again each time the screen comes
        // back.
        getView().showTerms(getContext().getString(R.string.terms_url));
    }
}
