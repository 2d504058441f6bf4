/*
 * Publishes the activity's lifecycle as an RxJava stream. Each callback pushes its event into a
 * BehaviorSubject, so a new subscriber receives the latest event at once. Create, start and resume
 * are emitted after the superclass callback. Pause, stop and destroy are emitted before it, while
 * the activity is still intact.
 */
package com.garvovex.android.treats.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import rx.Observable;
import rx.android.lifecycle.LifecycleEvent;
import rx.subjects.BehaviorSubject;

abstract class RxLifecycleActivity extends AppCompatActivity {
    // Lifecycle
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    public Observable<LifecycleEvent> lifecycle() {
        // Wrapping the subject keeps callers from pushing their own events.
        return lifecycleSubject.asObservable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();

        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);

        super.onStop();
    }
}
