package com.garvovex.android.treats.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.DialogView;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.treats.model.OfferStatus;
import com.garvovex.treats.model.RedeemMechanic;
import com.garvovex.treats.model.Treat;

/**
 * Asks the user to confirm activating a treat whose redemption window is limited. On confirming,
 * a tap treat is redeemed at once and a QR treat goes on to the scan of the store's code.
 */
public class ActivationPresenter extends BasePresenter<DialogView> {
    /**
     * Filled by component.inject in the constructor and null before that call.
     */
    TreatRepository treatRepository;
    ErrorMapper errorMapper;

    final Treat treat;

    /**
     * Throws IllegalStateException when no treat has treatId, so the dialog never opens without a
     * treat.
     */
    public ActivationPresenter(DialogView view, AppComponent component, int treatId) {
        super(view, component, "Activation warning");
        // Must come before findTreat below, which reads the injected repository.
        component.inject(this);

        treat = treatRepository.findTreat(treatId);
        if (treat == null) {
            throw new IllegalStateException("No treat found for id: " + treatId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OfferStatus status = treat.getStatus();
        // The confirm button shows the server's redeem action when it is non-empty, otherwise the
        // app's own "use" text.
        String confirm = status != null && !TextUtils.isEmpty(status.getRedeemAction()) ? status.getRedeemAction()
                : getContext().getString(R.string.treat_list_item_use_text);
        // With no status, the warning time is passed as null.
        getView().showTreatDialog(treat.getTitle(), status == null ? null : status.getRedeemWarningTime(),
                confirm, getContext().getString(android.R.string.cancel));
    }

    public void confirmActivation() {
        // A null status, or any other mechanic, takes the immediate redemption path.
        if (treat.getStatus() != null && treat.getStatus().getRedeemMechanic() == RedeemMechanic.QR_NFC) {
            // The scanner redeems the treat once it has read the store's code.
            getView().openScanner(treat.getId());
        } else {
            getView().showProgress();
            subscribeScoped(treatRepository.redeem(treat), new QrRedeemObserver(this));
        }
    }

    /**
     * The scanner answers RESULT_OK once it has redeemed the treat.
     */
    public void handleScanResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            getView().hideProgress();
        }
    }
}
