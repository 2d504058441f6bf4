/*
 * Presenter for the screen shown when there are no treats in the area. It fills the title and
 * message texts on every resume, using remote strings with local resource fallbacks. Category
 * clicks are tracked, stored in the user session as 0, 1 or 2, and shown with showX(true).
 * onCreate replays a stored category with showX(false).
 */
package com.garvovex.android.treats.presenter;

import android.os.Bundle;
import android.support.annotation.StringRes;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.android.treats.contract.MessageView;
import com.garvovex.android.treats.data.TreatsRepository;
import com.garvovex.android.treats.data.analytics.AnalyticsTracker;
import com.garvovex.android.treats.injection.AppComponent;

import javax.inject.Inject;

public class NoTreatsPresenter extends BasePresenter<MessageView> {

    @Inject ContextStore userSession;
    @Inject TreatsRepository stringProvider;
    /**
     * This declaration hides the BasePresenter field of the same name; NoTreatsPresenterInjector
     * sets this one, while the base injector sets the inherited one that onStart and
     * PresenterSubscriber read.
     */
    @Inject AnalyticsTracker analyticsTracker;

    public NoTreatsPresenter(MessageView view, AppComponent appComponent) {
        super(view, appComponent, "No treats");
        appComponent.inject(this);
    }

    /**
     * The fallback is resolved from resources on every call, even when the provider has a value
     * for the key.
     */
    String getString(String key, @StringRes int fallbackId) {
        return stringProvider.get(key, getContext().getString(fallbackId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restore the previously selected category: 0 eating, 1 shopping, 2 going out
        if (userSession.hasSelectedCategory()) {
            // Any stored value other than 0, 1 or 2 matches no case, and nothing is shown.
            switch (userSession.getSelectedCategory()) {
                case 0:
                    getView().showEating(false);
                    break;
                case 1:
                    getView().showShopping(false);
                    break;
                case 2:
                    getView().showGoingOut(false);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MessageView view = getView();
        // Set on every resume rather than once, so the view shows the latest remote strings after
        // returning to the screen.
        view.setTitle(getString(
            "RURAL_NO_TREATS_IN_AREA_TITLE",
            R.string.default_message_no_treats_in_area_title));
        view.setSubtitle(getString(
            "RURAL_NO_TREATS_IN_AREA_SUBTITLE",
            R.string.default_message_no_treats_in_area_subtitle));
        view.setMessage(getString(
            "RURAL_NO_TREATS_IN_AREA_MESSAGE",
            R.string.default_message_no_treats_in_area_message));
        view.setWatchThisSpaceTitle(getString(
            "RURAL_WATCH_THIS_SPACE_TITLE",
            R.string.default_message_watch_this_space_title));
        view.setWatchThisSpaceMessage(getString(
            "RURAL_WATCH_THIS_SPACE_MESSAGE",
            R.string.default_message_watch_this_space_message));
    }

    public void onEatingClicked() {
        analyticsTracker.trackEatingClicked();
        // The number stored here must match the case in onCreate, so that 0 restores Eating on the
        // next create.
        userSession.setSelectedCategory(0);
        getView().showEating(true);
    }

    public void onShoppingClicked() {
        analyticsTracker.trackShoppingClicked();
        // 1 maps to the Shopping case on restore.
        userSession.setSelectedCategory(1);
        getView().showShopping(true);
    }

    public void onGoingOutClicked() {
        analyticsTracker.trackGoingOutClicked();
        // 2 maps to the Going Out case on restore.
        userSession.setSelectedCategory(2);
        getView().showGoingOut(true);
    }
}
