/*
 * Creates LeadVehiclesViewModel instances by field injection rather than constructor arguments.
 * get() builds the view model with its no-argument constructor, then sets the permission manager,
 * the lead vehicles use case and settings through the static helpers of
 * LeadVehiclesViewModel_MembersInjector. This factory holds the same three provider types as that
 * injector, so a new injected field on the view model requires changes to both classes.
 */
package com.privivel.vinconnect.leads.leaddetail;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadVehiclesViewModel_Factory implements Factory<LeadVehiclesViewModel> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  public LeadVehiclesViewModel_Factory(Provider<PermissionManager> permissionManagerProvider,
      Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.getAllLeadVehiclesUseCaseProvider = getAllLeadVehiclesUseCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LeadVehiclesViewModel get() {
    // newInstance returns an object whose injected fields are still unset. The three calls below
    // must finish before the view model is returned to callers.
    LeadVehiclesViewModel instance = newInstance();
    LeadVehiclesViewModel_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    LeadVehiclesViewModel_MembersInjector.injectGetAllLeadVehiclesUseCase(instance, getAllLeadVehiclesUseCaseProvider.get());
    LeadVehiclesViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider, so
   * both create methods store Dagger providers.
   */
  public static LeadVehiclesViewModel_Factory create(
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new LeadVehiclesViewModel_Factory(Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(getAllLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(settingsProvider));
  }

  public static LeadVehiclesViewModel_Factory create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new LeadVehiclesViewModel_Factory(permissionManagerProvider, getAllLeadVehiclesUseCaseProvider, settingsProvider);
  }

  /**
   * Returns an uninjected instance whose fields keep their default values until the injector
   * helpers run.
   */
  public static LeadVehiclesViewModel newInstance() {
    return new LeadVehiclesViewModel();
  }
}
