package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.injection.AppComponent;

/**
 * Presenter of the welcome brief; the step only reports its screen.
 */
public class BriefPresenter extends BasePresenter<ContextView> {

    public BriefPresenter(ContextView view, AppComponent appComponent) {
        // Injection fills only the base presenter's fields; this step has none of its own.
        super(view, appComponent, "Welcome Brief");
        appComponent.inject(this);
    }
}
