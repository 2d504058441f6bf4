package com.garvovex.android.treats.presenter;

import com.telstra.labs.treats.R;
import com.garvovex.treats.model.Registration;

import timber.log.Timber;

/**
 * Keeps the registered user's id and token, then opens the treat of the day when registration
 * brought one, else the list; a failure shows the error and a retry.
 */
class RegisterSubscriber extends PresenterSubscriber<Registration> {

    final RegisterPresenter registerPresenter;

    RegisterSubscriber(RegisterPresenter presenter) {
        super(presenter);
        registerPresenter = presenter;
    }

    @Override
    public void onNext(Registration registration) {
        // The id and token are stored before navigating, so calls from the next screen already
        // carry them.
        registerPresenter.userSession.setUser(registration.getUserId(), registration.getUserToken());
        // A null treat of the day means registration brought none, and the list becomes the
        // landing screen.
        if (registration.getTreatOfTheDay() == null) {
            registerPresenter.getView().openTreatList();
        } else {
            registerPresenter.getView().openTreatOfTheDay(registration.getTreatOfTheDay());
        }
    }

    @Override
    protected void onFailure(Throwable err) {
        Timber.e(err, "Error registering");
        // The error comes with a retry label, so the user can try registering again.
        registerPresenter.getView().showError(registerPresenter.errorMapper.getMessage(err),
                registerPresenter.getContext().getString(R.string.welcome_register_retry));
    }
}
