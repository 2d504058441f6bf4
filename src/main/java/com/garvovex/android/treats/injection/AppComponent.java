/*
 * Declares the app's Dagger graph over TreatsModule. Each inject method fills the @Inject members
 * of one activity, service, receiver or presenter, and the two getters hand objects straight out
 * of the graph. @Singleton names the scope that the module's scoped bindings live in: one instance
 * of each per component, not per process. DaggerAppComponent implements this interface and is
 * created through its builder.
 */
package com.garvovex.android.treats.injection;

import com.garvovex.android.treats.activity.HelpActivity;
import com.garvovex.android.treats.activity.NoTreatsInAreaActivity;
import com.garvovex.android.treats.activity.TreatListActivity;
import com.garvovex.android.treats.activity.ScannerActivity;
import com.garvovex.android.treats.activity.ReportTreatActivity;
import com.garvovex.android.treats.activity.WebViewerActivity;
import com.garvovex.android.treats.activity.StoreMapActivity;
import com.garvovex.android.treats.activity.StartupActivity;
import com.garvovex.android.treats.activity.InitActivity;
import com.garvovex.android.treats.activity.TreatOfTheDayActivity;
import com.garvovex.android.treats.service.PushHandlerService;
import com.garvovex.android.treats.activity.TreatDetailActivity;
import com.garvovex.android.treats.activity.ActivationWarningActivity;
import com.garvovex.android.treats.activity.SavedTreatListActivity;
import com.garvovex.android.treats.helper.PushRecognizer;
import com.garvovex.android.treats.presenter.ActivationPresenter;
import com.garvovex.android.treats.presenter.AgePresenter;
import com.garvovex.android.treats.presenter.BriefPresenter;
import com.garvovex.android.treats.presenter.GenderPresenter;
import com.garvovex.android.treats.presenter.InitLoadingPresenter;
import com.garvovex.android.treats.presenter.NoTreatsPresenter;
import com.garvovex.android.treats.presenter.OtherStoreLocationsPresenter;
import com.garvovex.android.treats.presenter.QrScannerPresenter;
import com.garvovex.android.treats.presenter.RedemptionPresenter;
import com.garvovex.android.treats.presenter.ReportTreatPresenter;
import com.garvovex.android.treats.presenter.QuestionsPresenter;
import com.garvovex.android.treats.presenter.RegisterPresenter;
import com.garvovex.android.treats.presenter.SavedListPresenter;
import com.garvovex.android.treats.presenter.QuestionPresenter;
import com.garvovex.android.treats.presenter.StoreDetailsPresenter;
import com.garvovex.android.treats.presenter.StoreLocationsPresenter;
import com.garvovex.android.treats.presenter.TermsPresenter;
import com.garvovex.android.treats.presenter.TreatDetailsPresenter;
import com.garvovex.android.treats.presenter.TreatListPresenter;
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

    void inject(TreatListActivity activity);

    void inject(NoTreatsInAreaActivity activity);
    void inject(ReportTreatActivity activity);

    void inject(WebViewerActivity activity);

    /**
     * Broadcast receivers and the push handling service are filled from the same graph as the
     * screens, so they share its scoped objects.
     */
    void inject(ReferrerReceiver receiver);

    void inject(StoreMapActivity activity);

    void inject(StartupActivity activity);

    void inject(InitActivity activity);

    void inject(TreatOfTheDayActivity activity);

    void inject(PushHandlerService service);

    void inject(TreatDetailActivity activity);

    void inject(ActivationWarningActivity activity);
    void inject(SavedTreatListActivity activity);

    /**
     * Presenters appear here because the shown fragments build them with new and hand them this
     * component. Dagger never constructs them; it only fills their members when one of these
     * methods is called.
     */
    void inject(InitLoadingPresenter presenter);

    void inject(NoTreatsPresenter presenter);

    void inject(TreatsFilterPresenter presenter);

    void inject(TreatListPresenter presenter);

    void inject(TreatDetailsPresenter presenter);

    void inject(StoreLocationsPresenter presenter);

    void inject(OtherStoreLocationsPresenter presenter);

    void inject(StoreDetailsPresenter presenter);

    void inject(TreatNavigationPresenter presenter);

    void inject(QrScannerPresenter presenter);

    void inject(ScannerActivity activity);

    void inject(ActivationPresenter presenter);

    void inject(RedemptionPresenter presenter);
    void inject(ReportTreatPresenter presenter);
    void inject(BriefPresenter presenter);

    void inject(AgePresenter presenter);

    void inject(GenderPresenter presenter);

    void inject(QuestionsPresenter presenter);

    void inject(TermsPresenter presenter);

    void inject(RegisterPresenter presenter);
    void inject(SavedListPresenter presenter);
    void inject(QuestionPresenter presenter);

    /**
     * Provision methods let code that is not injected pull objects straight from the component. In
     * DaggerAppComponent both come from scoped providers, so every call returns the same instance.
     */
    PushRecognizer getPushRecognizer();

    ContextStore getContextStore();
}
