/*
 * Fills the injectable fields of a ReportTreatPresenter as a Dagger MembersInjector. The static
 * create factory wraps the constructor. injectMembers runs the BasePresenter<ResetView> parent
 * injector first, then sets treatService from the NetworkClient provider and errorMapper from its
 * own provider.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.contract.ResetView;
import com.garvovex.treats.network.NetworkClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TreatMembersInjector implements MembersInjector<ReportTreatPresenter> {
  private final MembersInjector<BasePresenter<ResetView>> parentInjector;
  private final Provider<NetworkClient> networkProvider;
  private final Provider<ErrorMapper> errorMapperProvider;

  public TreatMembersInjector(MembersInjector<BasePresenter<ResetView>> parentInjector,
      Provider<NetworkClient> networkProvider,
      Provider<ErrorMapper> errorMapperProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails only when injectMembers calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert errorMapperProvider != null;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static MembersInjector<ReportTreatPresenter> create(
      MembersInjector<BasePresenter<ResetView>> parentInjector,
      Provider<NetworkClient> networkProvider,
      Provider<ErrorMapper> errorMapperProvider) {  
    return new TreatMembersInjector(parentInjector, networkProvider, errorMapperProvider);
  }

  @Override
  public void injectMembers(ReportTreatPresenter instance) {  
    // A null instance fails before the parent injector or any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields first, then the two subclass fields; each get() runs again on every injection.
    parentInjector.injectMembers(instance);
    instance.treatService = networkProvider.get();
    instance.errorMapper = errorMapperProvider.get();
  }
}
