/*
 * Welcome step that shows the terms in a WebView and moves the flow back or on without user data.
 * TermsPresenter supplies the page through showTerms, while onViewReady makes the WebView
 * transparent and installs a TermsWebViewClient, which hands links the page follows to other
 * activities and never lets the WebView navigate itself. The back and next buttons call the base
 * class's proceedBack and proceedNext, which notify the flow listener with a null UserProfile.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.FeedbackView;
import com.garvovex.android.treats.presenter.TermsPresenter;
import com.garvovex.treats.model.UserProfile;

public class TermsFragment extends WelcomeBaseFragment<TermsPresenter> implements FeedbackView {
    @InjectView(R.id.web_view)
    WebView webView;

    // CREATION
    // --------------------------------------------------------------------------------------------

    /**
     * Create a new instance of this Fragment.
     *
     * @return the new {@link TermsFragment} instance.
     */
    public static TermsFragment newInstance() {
        return new TermsFragment();
    }

    // PRESENTER
    // --------------------------------------------------------------------------------------------

    @Override
    protected TermsPresenter createPresenterForUser(AppComponent appComponent, UserProfile user) {
        return createTermsPresenter(appComponent, user);
    }

    @Override
    public void showTerms(String url) {
        // Only this first load goes straight into the WebView; later navigations from the page
        // pass through TermsWebViewClient.
        webView.loadUrl(url);
    }

    protected TermsPresenter createTermsPresenter(AppComponent appComponent, UserProfile user) {
        // The UserProfile passed in is not given to this presenter.
        return new TermsPresenter(this, appComponent);
    }

    // VIEW
    // --------------------------------------------------------------------------------------------

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_welcome_terms;
    }

    // CLICK LISTENERS
    // --------------------------------------------------------------------------------------------

    @OnClick(R.id.back_btn)
    void onBackClicked() {
        proceedBack();
    }

    @OnClick(R.id.next_btn)
    void onNextClicked() {
        // The terms step never passes a user onward, so the next step receives null.
        proceedNext();
    }

    // BASE CLASS
    // --------------------------------------------------------------------------------------------

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        // A transparent background lets the layout behind the WebView show around the terms text.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new TermsWebViewClient(this));
    }
}
