package com.garvovex.android.treats.presenter;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.ShareLinkView;
import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.session.ContextStore;
import com.garvovex.treats.model.UserProfile;

import java.util.TimeZone;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Presenter of the last welcome step: it registers the user on the server, keeps the user's id
 * and token for later calls and moves on to the treat of the day or the list; a failure shows the
 * error with a retry.
 */
public class RegisterPresenter extends BasePresenter<ShareLinkView> {

    /**
     * The profile as given; register() sends a profile built from it with the device's time zone
     * added, leaving this field as it was.
     */
    final UserProfile user;

    @Inject TreatRepository treatRepository;
    @Inject ContextStore userSession;
    @Inject ErrorMapper errorMapper;

    /**
     * The registration under way or done; null until the first start.
     */
    Subscription registration;

    public RegisterPresenter(ShareLinkView view, AppComponent appComponent, UserProfile user) {
        super(view, appComponent, "Welcome Register");
        // Injection runs in the constructor, so the repository, session and mapper are set before
        // onStart can call register().
        appComponent.inject(this);
        this.user = user;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the first start registers; a later start keeps the result or error already shown,
        // and a retry goes through register() directly.
        if (registration == null) {
            register();
        }
    }

    /**
     * Registers the user; also the retry after a failure.
     */
    public void register() {
        // The loading text goes up before the call is made, so it is in place before any result or
        // error can replace it.
        getView().showMessage(getContext().getString(R.string.welcome_register_loading));
        // The device's time zone goes with the answers, as init sends it.
        registration = subscribeScoped(
            treatRepository.register(UserProfile.builderFrom(user).withTimezone(TimeZone.getDefault().getID()).build()),
            new RegisterSubscriber(this));
    }
}
