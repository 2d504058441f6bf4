/*
 * Fills the injectable fields of a QrScannerPresenter as a Dagger MembersInjector, built through
 * the static create factory. injectMembers runs the parent injector for the BasePresenter fields
 * first, then sets treatRepository, treatRedeemer and errorMapper from one provider each. The
 * presenter's constructor reads treatRepository right after core.inject, so these fields must be
 * set by then.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.android.treats.data.ErrorMapper;
import com.garvovex.android.treats.data.TreatRepository;
import com.garvovex.android.treats.data.analytics.TreatRedeemer;
import com.garvovex.android.treats.contract.DialogActionView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QrScannerMembersInjector implements MembersInjector<QrScannerPresenter> {
  private final MembersInjector<BasePresenter<DialogActionView>> parentInjector;
  private final Provider<TreatRepository> treatRepositoryProvider;
  private final Provider<TreatRedeemer> treatRedeemerProvider;
  private final Provider<ErrorMapper> errorMapperProvider;

  public QrScannerMembersInjector(
      MembersInjector<BasePresenter<DialogActionView>> parentInjector,
      Provider<TreatRepository> treatRepositoryProvider,
      Provider<TreatRedeemer> treatRedeemerProvider,
      Provider<ErrorMapper> errorMapperProvider) {  
    // These asserts run only with assertions enabled. Without them, a null provider is stored and
    // fails only when injectMembers calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert treatRepositoryProvider != null;
    this.treatRepositoryProvider = treatRepositoryProvider;
    assert treatRedeemerProvider != null;
    this.treatRedeemerProvider = treatRedeemerProvider;
    assert errorMapperProvider != null;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static MembersInjector<QrScannerPresenter> create(
      MembersInjector<BasePresenter<DialogActionView>> parentInjector,
      Provider<TreatRepository> treatRepositoryProvider,
      Provider<TreatRedeemer> treatRedeemerProvider,
      Provider<ErrorMapper> errorMapperProvider) {  
    return new QrScannerMembersInjector(parentInjector, treatRepositoryProvider,
        treatRedeemerProvider, errorMapperProvider);
  }

  @Override
  public void injectMembers(QrScannerPresenter instance) {  
    // A null instance fails here, before the parent injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent first, so the base-class fields are in place before the subclass fields.
    parentInjector.injectMembers(instance);
    // get() is called again on every injection; whether each presenter gets a shared object
    // depends on the provider.
    instance.treatRepository = treatRepositoryProvider.get();
    instance.treatRedeemer = treatRedeemerProvider.get();
    instance.errorMapper = errorMapperProvider.get();
  }
}
