/*
 * Base for welcome steps that carries a UserProfile into the presenter and reports back and next
 * moves to a WelcomeFlowListener. The user comes from setUser, or after recreation from the JSON
 * that onSaveInstanceState stores, and createPresenter hands it to the subclass's
 * createPresenterForUser. Back presses and the proceed methods notify the listener with null,
 * while subclasses may pass a profile to notifyNext or notifyBack.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garvovex.android.treats.fragment.PresenterFragment;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.BasePresenter;
import com.garvovex.android.treats.util.FragmentCallbacks;
import com.garvovex.treats.model.UserProfile;

/**
 * Allows custom behaviour for welcome flow elements.
 */
public abstract class WelcomeBaseFragment<T extends BasePresenter> extends PresenterFragment<T> implements FragmentCallbacks {

    /**
     * UserProfile is kept across recreation as JSON under "_user_for_questions".
     */
    private static final Gson gson = new Gson();
    private UserProfile user;
    protected WelcomeFlowListener listener;

    /**
     * Called when back button is clicked.
     */
    protected void proceedBack() {
        notifyBack(null);
    }

    /**
     * Called when next button is clicked.
     */
    protected void proceedNext() {
        notifyNext(null);
    }

    @Override
    protected final T createPresenter(AppComponent appComponent, Bundle savedInstanceState) {
        // A user already set wins over saved state, so setUser must be called before the presenter
        // is created for it to count.
        if (user == null && savedInstanceState != null) {
            String userJson = savedInstanceState.getString("_user_for_questions");
            if (!TextUtils.isEmpty(userJson)) {
                user = gson.fromJson(userJson, UserProfile.class);
            }
        }
        return createPresenterForUser(appComponent, user);
    }

    protected abstract T createPresenterForUser(AppComponent appComponent, UserProfile user);

    @Override
    public void onBackPressed() {
        notifyBack(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no user, Gson writes the text null, which fromJson reads back as null, so the step
        // restores without a user.
        outState.putString("_user_for_questions", gson.toJson(user));
    }

    public void setListener(WelcomeFlowListener listener) {
        this.listener = listener;
    }

    /**
     * Notify listener when user has clicked back button.
     */
    protected void notifyBack(UserProfile user) {
        // With no listener set, back and next moves are dropped without error.
        if (listener != null) {
            listener.onBack(user);
        }
    }

    /**
     * Notify listener when user has clicked next button.
     */
    protected void notifyNext(UserProfile user) {
        if (listener != null) {
            listener.onNext(user);
        }
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }
}
