package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.activity.HelpActivity;
import com.garvovex.android.treats.helper.PushRecognizer;
import com.garvovex.android.treats.presenter.InitLoadingPresenter;
import com.garvovex.android.treats.presenter.NoTreatsPresenter;
import com.garvovex.android.treats.presenter.OtherStoreLocationsPresenter;
import com.garvovex.android.treats.presenter.QrScannerPresenter;
import com.garvovex.android.treats.presenter.QuestionPresenter;
import com.garvovex.android.treats.presenter.StoreDetailsPresenter;
import com.garvovex.android.treats.presenter.StoreLocationsPresenter;
import com.garvovex.android.treats.presenter.TreatDetailsPresenter;
import com.garvovex.android.treats.presenter.TreatNavigationPresenter;
import com.garvovex.android.treats.presenter.TreatsFilterPresenter;
import com.garvovex.android.treats.receiver.ReferrerReceiver;
import com.garvovex.android.treats.session.ContextStore;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's object graph: fills the fields of the screens, presenters and receivers that ask for
 * it.
 */
@Singleton
@Component(modules = TreatsModule.class)
public interface AppComponent {
    void inject(HelpActivity activity);

    void inject(ReferrerReceiver receiver);

    void inject(InitLoadingPresenter presenter);

    void inject(NoTreatsPresenter presenter);

    void inject(TreatsFilterPresenter presenter);

    void inject(TreatDetailsPresenter presenter);

    void inject(StoreLocationsPresenter presenter);

    void inject(OtherStoreLocationsPresenter presenter);

    void inject(StoreDetailsPresenter presenter);

    void inject(TreatNavigationPresenter presenter);

    void inject(QrScannerPresenter presenter);

    void inject(QuestionPresenter presenter);

    PushRecognizer getPushRecognizer();

    ContextStore getContextStore();
}
