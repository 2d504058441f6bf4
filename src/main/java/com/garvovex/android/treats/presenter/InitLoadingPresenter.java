package com.garvovex.android.treats.presenter;

import android.os.Bundle;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.contract.DetailView;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.injection.AppComponent;

import javax.inject.Inject;

/**
 * Presenter for the initial loading screen; retryOnError changes how results and failures are
 * shown.
 */
public class InitLoadingPresenter extends BasePresenter<DetailView> {

    final boolean retryOnError;

    @Inject ContextStore userSession;
    @Inject TreatRepository nearbyRepository;
    @Inject TreatRepository treatsRepository;

    public InitLoadingPresenter(DetailView view, AppComponent appComponent, boolean retryOnError) {
        super(view, appComponent, "Init Loading");
        appComponent.inject(this);
        this.retryOnError = retryOnError;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache is cleared before init starts so earlier cached treats are not shown.
        treatsRepository.clearCache(true);
        getView().showMessage(getContext().getString(R.string.init_loading_message, userSession.getUserName()));
        // Scoped until destroy, so init can finish even if the screen stops in between.
        subscribeScoped(
            nearbyRepository.init(),
            new InitLoadingSubscriber(this));
    }
}
