package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.ResetView;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.treats.network.NetworkClient;

/**
 * Report screen: sends the reason the user typed for one treat to the server, then shows the
 * confirmation, or gives the form back with the error.
 */
public class ReportTreatPresenter extends BasePresenter<ResetView> {

    NetworkClient treatService;
    ErrorMapper errorMapper;
    /**
     * The treat being reported, fixed for the life of the presenter.
     */
    final int treatId;

    public ReportTreatPresenter(ResetView view, AppComponent component, int treatId) {
        super(view, component, "Report treat");
        component.inject(this);
        this.treatId = treatId;
    }

    public void submitReport(String reason) {
        // The form is locked while the report is on its way.
        getView().lockForm();
        // Only the failure path unlocks the form; after a success it stays locked under the
        // confirmation.
        subscribeScoped(treatService.reportOffer(treatId, reason), new ReportTreatSubscriber(this));
    }
}
