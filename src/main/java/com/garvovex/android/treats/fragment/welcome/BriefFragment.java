/*
 * Supplies the layout and presenter for a welcome step that holds only navigation. The base
 * fragment asks createPresenterForUser for the presenter and getLayoutId for the layout. The view
 * injector sends the back and next taps to onBackClicked and onNextClicked, which pass straight on
 * to the base class's proceedBack and proceedNext.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.content.Context;

import butterknife.OnClick;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.ContextView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.BriefPresenter;
import com.garvovex.treats.model.UserProfile;

/**
 * First welcome step: a short brief on what the following questions are for.
 */
public class BriefFragment extends WelcomeBaseFragment<BriefPresenter> implements ContextView {

    // CREATION
    // --------------------------------------------------------------------------------------------

    /**
     * Create a new instance of this Fragment.
     *
     * @return the new {@link BriefFragment} instance.
     */
    public static BriefFragment newInstance() {
        return new BriefFragment();
    }

    // PRESENTER
    // --------------------------------------------------------------------------------------------

    @Override
    protected BriefPresenter createPresenterForUser(AppComponent appComponent, UserProfile user) {
        // The user passed in is not handed on: BriefPresenter takes only this view and the
        // component, unlike the gender step, which also passes the user.
        return new BriefPresenter(this, appComponent);
    }

    // VIEW
    // --------------------------------------------------------------------------------------------

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached to one.
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_welcome_brief;
    }

    // CLICK LISTENERS
    // --------------------------------------------------------------------------------------------

    @OnClick(R.id.back_btn)
    void onBackClicked() {
        proceedBack();
    }

    @OnClick(R.id.next_btn)
    void onNextClicked() {
        proceedNext();
    }
}
