/*
 * Welcome step that shows a LoadingView while a RegisterPresenter works on the user passed in, and
 * then leaves the welcome screens. The presenter drives it through ShareLinkView calls:
 * showMessage and showError fill the loading view, while openTreatList, openTreatOfTheDay and
 * launchIntent start activities. onViewReady routes the loading view's events, bound to this
 * fragment through LifecycleUtils, to a RegisterLoadingSubscriber that holds the fragment. Because
 * startActivity is overridden, each of those launches also finishes the host activity.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.activity.TreatListActivity;
import com.garvovex.android.treats.activity.TreatOfTheDayActivity;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.ShareLinkView;
import com.garvovex.android.treats.presenter.RegisterPresenter;
import com.garvovex.android.treats.util.LifecycleUtils;
import com.garvovex.android.treats.view.LoadingView;
import com.garvovex.treats.model.UserProfile;
import com.garvovex.treats.model.TreatOrQuestion;

public class RegisterFragment extends WelcomeBaseFragment<RegisterPresenter> implements ShareLinkView {

    // VIEWS
    // --------------------------------------------------------------------------------------------

    /**
     * The {@link LoadingView} view.
     */
    @InjectView(R.id.loading_view)
    LoadingView loadingView;

    // CREATION
    // --------------------------------------------------------------------------------------------

    /**
     * Create a new instance of this Fragment.
     *
     * @return the new {@link RegisterFragment} instance.
     */
    public static RegisterFragment newInstance() {
        // No arguments are set; the user reaches the presenter through the base class, from
        // setUser or saved state.
        return new RegisterFragment();
    }

    // PRESENTER
    // --------------------------------------------------------------------------------------------

    @Override
    protected RegisterPresenter createPresenterForUser(AppComponent appComponent, UserProfile user) {
        // user may be null when setUser was never called and nothing was saved, and it is passed
        // on unchanged.
        return createRegisterPresenter(appComponent, user);
    }

    /**
     * Shows the message as plain text and removes any action button.
     */
    @Override
    public void showMessage(String message) {
        loadingView.setText(message);
        // Clearing matters after showError, whose action text would otherwise stay beside the new
        // message.
        loadingView.setActionText(null);
    }

    @Override
    public void openTreatOfTheDay(TreatOrQuestion treatOrQuestion) {
        // treatOrQuestion is not put into the intent, so the activity starts without extras, and
        // the override below finishes the host.
        startActivity(new Intent(getActivity(), TreatOfTheDayActivity.class));
    }

    protected RegisterPresenter createRegisterPresenter(AppComponent appComponent, UserProfile user) {
        return new RegisterPresenter(this, appComponent, user);
    }

    // VIEW
    // --------------------------------------------------------------------------------------------

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_welcome_register;
    }

    @Override
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    // BASE CLASS
    // --------------------------------------------------------------------------------------------

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        // Subscribing here, after the base class has set up the view, means loadingView is already
        // bound.
        LifecycleUtils.bindToFragment(this, loadingView.getEvents())
                .subscribe(new RegisterLoadingSubscriber(this));
    }

    /**
     * Every activity this fragment starts also finishes the host activity, including those from
     * launchIntent, openTreatList and openTreatOfTheDay.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Finishing right after the launch drops the host from the back stack, so back from the
        // new activity does not return to it.
        getActivity().finish();
    }

    @Override
    public void openTreatList() {
        startActivity(new Intent(getActivity(), TreatListActivity.class));
    }

    /**
     * The message goes into the error text slot and the action text onto the action button.
     */
    @Override
    public void showError(String message, String actionText) {
        loadingView.setErrorText(message);
        loadingView.setActionText(actionText);
    }
}
