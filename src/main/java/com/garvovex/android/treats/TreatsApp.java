package com.garvovex.android.treats;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.injection.DaggerAppComponent;
import com.garvovex.android.treats.injection.TreatsModule;

import timber.log.Timber;

/**
 * The application: it logs through Timber, watches finished screens for leaks and holds the
 * object graph that the screens, presenters and receivers inject from.
 */
public class TreatsApp extends Application {
    /**
     * Android runs this before any screen's onCreate, so every screen finds the component built
     * when it injects.
     */
    AppComponent appComponent;
    RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        refWatcher = LeakCanary.install(this);
        appComponent = DaggerAppComponent.builder()
                .treatsModule(new TreatsModule(this))
                .build();
    }

    /**
     * Null until onCreate has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The watcher LeakCanary.install returned, for watching objects that should be freed.
     */
    public RefWatcher getRefWatcher() {
        return refWatcher;
    }
}
