/*
 * Builds TradeInAddViewModel instances from five providers in two stages. get() first passes the
 * network repository to the constructor through newInstance. It then pulls the permission manager,
 * the settings and the update and create trade-in use cases, and assigns them through the static
 * setters of TradeInAddViewModel_MembersInjector without building an injector object. Each get()
 * call produces a new view model and queries every provider again. The create overloads take
 * either javax.inject or Dagger providers; the former are wrapped, so both paths end at the same
 * constructor.
 */
package com.privivel.vinconnect.leads;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.leads.tradein.usecase.CreateLeadTradeInUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.UpdateLeadTradeInUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TradeInAddViewModel_Factory implements Factory<TradeInAddViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider;

  private final Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider;

  public TradeInAddViewModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider,
      Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.settingsProvider = settingsProvider;
    this.updateLeadTradeInUseCaseProvider = updateLeadTradeInUseCaseProvider;
    this.createLeadTradeInUseCaseProvider = createLeadTradeInUseCaseProvider;
  }

  // The field setters run only after the constructor returns. Code in the TradeInAddViewModel
  // constructor therefore sees permissionManager, settings and both use cases as not yet set; only
  // the network repository is available there. If any provider throws, the partly injected
  // instance is never returned.
  @Override
  public TradeInAddViewModel get() {
    TradeInAddViewModel instance = newInstance(networkRepositoryProvider.get());
    TradeInAddViewModel_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    TradeInAddViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    TradeInAddViewModel_MembersInjector.injectUpdateLeadTradeInUseCase(instance, updateLeadTradeInUseCaseProvider.get());
    TradeInAddViewModel_MembersInjector.injectCreateLeadTradeInUseCase(instance, createLeadTradeInUseCaseProvider.get());
    return instance;
  }

  public static TradeInAddViewModel_Factory create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider,
      javax.inject.Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider to the Dagger Provider type the
    // fields hold. The argument order must match the constructor's five parameters, because every
    // provider has a different element type.
    return new TradeInAddViewModel_Factory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(updateLeadTradeInUseCaseProvider), Providers.asDaggerProvider(createLeadTradeInUseCaseProvider));
  }

  public static TradeInAddViewModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider,
      Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider) {
    return new TradeInAddViewModel_Factory(networkRepositoryProvider, permissionManagerProvider, settingsProvider, updateLeadTradeInUseCaseProvider, createLeadTradeInUseCaseProvider);
  }

  // Keeps the constructor call in one place, so get() and any caller that supplies its own
  // repository create the view model the same way. The result still needs its four fields injected
  // before use.
  public static TradeInAddViewModel newInstance(NetworkRepository networkRepository) {
    return new TradeInAddViewModel(networkRepository);
  }
}
