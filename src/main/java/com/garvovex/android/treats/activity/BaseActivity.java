package com.garvovex.android.treats.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.garvovex.android.treats.TreatsApp;
import com.garvovex.android.treats.injection.AppComponent;

/**
 * Base of every screen: injects the screen from the app's component, sets its layout and binds its
 * views, and publishes its lifecycle (RxLifecycleActivity) for streams bound to it. A screen that
 * needs a registered user sends a visitor without one to the start screen.
 */
public abstract class BaseActivity extends RxLifecycleActivity {

    protected TreatsApp treatsApp;

    protected abstract int getLayoutResource();

    /**
     * Fills the screen's injected fields; implementations call component.inject(this).
     */
    protected abstract void inject(AppComponent component);

    /**
     * Screens that work without a registered user return false.
     */
    protected boolean isAuthRequired() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only while the manifest names TreatsApp as the application class;
        // otherwise it throws.
        treatsApp = (TreatsApp) getApplication();
        // Fields are injected before the layout, so views set up in onCreate can use them.
        inject(treatsApp.getAppComponent());
        setContentView(getLayoutResource());
        // Views are bound after setContentView; binding earlier would find no views and fail for
        // the required ones.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPresenterReady();
    }

    /**
     * Runs once onCreate has finished everywhere in the chain, so a presenter made there exists.
     * Subclasses call super first. Without a registered user, a screen that needs one hands over
     * to the app's start screen and closes.
     */
    protected void onPresenterReady() {
        // A user id of 0 counts as no registered user.
        if (isAuthRequired() && treatsApp.getAppComponent().getContextStore().getUserId() == 0) {
            Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // CLEAR_TASK with NEW_TASK drops every screen of the task, so back cannot return past
            // the start screen.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(start);
            finish();
        }
    }
}
