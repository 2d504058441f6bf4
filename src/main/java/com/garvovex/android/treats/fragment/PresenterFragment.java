/*
 * Base fragment whose subclass builds a presenter in createPresenter during onCreate; every
 * lifecycle callback shown here is then forwarded to that presenter. The presenter exists only
 * from onCreate until onDestroy, and getPresenter returns null outside that span. On the way up,
 * super runs before the presenter; onPause and onDestroy call the presenter before super.
 */
package com.garvovex.android.treats.fragment;

import android.os.Bundle;

import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.BasePresenter;

public abstract class PresenterFragment<T extends BasePresenter> extends BaseCoachMarksFragment {

    // Instance Variables
    private T presenter;

    // Presenter Methods
    protected abstract T createPresenter(AppComponent appComponent, Bundle savedInstanceState);

    public final T getPresenter() {
        return this.presenter;
    }

    // Lifecycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation. Otherwise it is the bundle
        // onSaveInstanceState filled, including entries the presenter wrote, so the presenter can
        // restore itself.
        this.presenter = createPresenter(this.treatsApp.getAppComponent(), savedInstanceState);
        if (this.presenter == null) throw new IllegalStateException("presenter == null");
        this.presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        // Cleared so getPresenter returns null after destruction.
        this.presenter = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.onStop();
    }

}
