/*
 * Holds two public TreatsPresenter injector fields, for ProfileView and OfferView; nothing in this
 * class sets them.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.contract.OfferView;
import com.garvovex.android.treats.contract.ProfileView;

import dagger.MembersInjector;

public final class PresenterInjectors {
    public MembersInjector<TreatsPresenter<ProfileView>> questionInjector;
    public MembersInjector<TreatsPresenter<OfferView>> productInjector;
}
