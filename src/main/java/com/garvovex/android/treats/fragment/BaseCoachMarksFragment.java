package com.garvovex.android.treats.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garvovex.android.treats.TreatsApp;

import rx.Observable;
import rx.android.lifecycle.LifecycleEvent;
import rx.subjects.BehaviorSubject;

/**
 * Base of every fragment: inflates its layout, binds its views, and publishes each lifecycle
 * callback as an event so streams can bind to the fragment's life.
 */
public abstract class BaseCoachMarksFragment extends Fragment {

    /**
     * A BehaviorSubject replays the latest event, so a stream that subscribes late still learns
     * the current stage.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Set in onCreate.
     */
    protected TreatsApp treatsApp;

    public Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    protected abstract int getLayoutId();

    /**
     * Called once the view exists: binds the views and marks the view as created. Subclasses call
     * super first and then set up their bound views.
     */
    protected void onViewReady(View view, Bundle savedInstanceState) {
        ButterKnife.inject(this, view);
        // Emitted after injection, so CREATE_VIEW subscribers see bound views. An override that
        // skips super gets neither the views nor the event.
        lifecycleSubject.onNext(LifecycleEvent.CREATE_VIEW);
    }

    // Setup events are emitted after super and teardown events before it, as in
    // RxLifecycleActivity.

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException unless the application is a TreatsApp.
        treatsApp = (TreatsApp) getActivity().getApplication();
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so subclass setup sees a fully created view.
        onViewReady(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY_VIEW);
        // DESTROY_VIEW goes out before the views are reset, so streams ending on it stop while the
        // views are still bound.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(LifecycleEvent.DETACH);
        super.onDetach();
    }
}
