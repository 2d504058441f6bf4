/*
 * Gives an activity a presenter that lives exactly as long as the activity does. The subclass
 * builds the presenter from the application component in onCreate, and each lifecycle callback is
 * then forwarded to it. onPause and onDestroy notify the presenter before the superclass. onStart,
 * onResume, onStop and onSaveInstanceState notify it after.
 */
package com.garvovex.android.treats.activity;

import android.os.Bundle;

import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.BasePresenter;

abstract class BasePresenterActivity<T extends BasePresenter> extends BaseActivity {
    T presenter;

    protected T getPresenter() {
        return presenter;
    }

    protected abstract T createPresenter(AppComponent component);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter(treatsApp.getAppComponent());

        // A subclass that returns null fails here, before any forwarded callback can dereference
        // the presenter.
        if (presenter == null) {
            throw new IllegalStateException("presenter == null");
        }

        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // Clearing the field after onDestroy drops the activity's last reference to the presenter.
        presenter = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        presenter.onPause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        presenter.onStop();
    }
}
