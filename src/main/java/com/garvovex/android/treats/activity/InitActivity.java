/*
 * Startup screen that shows a loading view while an InitLoadingPresenter, built with a redirect
 * flag from the launch intent, decides where to go. The presenter calls back through DetailView:
 * showMessage updates the loading text, and the open methods start the treat list, the saved list
 * or the treat of the day. Every start goes through the overridden startActivity, which finishes
 * this screen and applies a quick fade, so the loading screen does not stay on the back stack.
 */
package com.garvovex.android.treats.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.contract.DetailView;
import com.garvovex.android.treats.presenter.BasePresenter;
import com.garvovex.android.treats.presenter.InitLoadingPresenter;
import com.garvovex.android.treats.view.LoadingView;
import com.garvovex.treats.model.TreatOrQuestion;

public class InitActivity extends BasePresenterActivity implements DetailView {

    @InjectView(R.id.loading)
    LoadingView loadingView;

    /**
     * Answers false to the base class's check, unlike screens that keep the default.
     */
    @Override
    protected boolean isAuthRequired() {
        return false;
    }

    @Override
    public void openTreatList() {
        startActivity(new Intent(this, TreatListActivity.class));
    }

    @Override
    public void openSavedList() {
        // The saved list opens with a flag marking it as opened from a push notification.
        startActivity(new Intent(this, SavedTreatListActivity.class)
            .putExtra("_started_from_push_notification", true));
    }

    /**
     * The question argument is not used, and the started screen gets no extras.
     */
    @Override
    public void openTreatOfTheDay(TreatOrQuestion question) {
        startActivity(new Intent(this, TreatOfTheDayActivity.class));
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected BasePresenter createPresenter(AppComponent component) {
        return buildPresenter(component);
    }

    @Override
    public void showMessage(String message) {
        loadingView.setText(message);
    }

    /**
     * A missing extra counts as false. The flag is handed to the presenter, which chooses the
     * destination.
     */
    protected InitLoadingPresenter buildPresenter(AppComponent component) {
        final boolean redirectToSaved = getIntent().getBooleanExtra("_redirect_to_saved_list", false);
        return new InitLoadingPresenter(this, component, redirectToSaved);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_init;
    }

    /**
     * Finishing right after each start removes this screen once it navigates anywhere. The
     * transition override follows both calls so the fade applies to this switch.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
    }
}
