/*
 * Drives the initial loading screen. onCreate clears the treat cache, greets the user by name and
 * subscribes to nearbyRepository.init() until destroy. InitLoadingSubscriber then opens the next
 * screen from the init result.
 */
package com.garvovex.android.treats.presenter;

import android.os.Bundle;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.contract.DetailView;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.injection.AppComponent;

import javax.inject.Inject;

/**
 * Presenter for the initial loading screen; with redirectToSaved it opens the saved list whatever
 * the result.
 */
public class InitLoadingPresenter extends BasePresenter<DetailView> {

    final boolean redirectToSaved;

    @Inject ContextStore userSession;
    @Inject TreatRepository nearbyRepository;
    /**
     * This field and nearbyRepository share the TreatRepository type; each is filled from its own
     * provider in InitLoadingPresenterInjector.
     */
    @Inject TreatRepository treatsRepository;

    public InitLoadingPresenter(DetailView view, AppComponent appComponent, boolean redirectToSaved) {
        super(view, appComponent, "Init Loading");
        // Injection runs after the base constructor, so the @Inject fields are still null inside
        // any code that the super constructor runs.
        appComponent.inject(this);
        this.redirectToSaved = redirectToSaved;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache is cleared before init is subscribed, so the init work starts from an emptied
        // cache.
        treatsRepository.clearCache(true);
        getView().showMessage(getContext().getString(R.string.init_loading_message, userSession.getUserName()));
        // Bound until destroy, so the init result still reaches the subscriber if the screen stops
        // and restarts before it arrives.
        subscribeScoped(
            nearbyRepository.init(),
            new InitLoadingSubscriber(this));
    }
}
