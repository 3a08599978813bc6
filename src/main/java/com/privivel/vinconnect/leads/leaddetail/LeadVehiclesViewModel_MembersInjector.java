/*
 * Sets the permission manager, the lead vehicles use case and the settings fields of a
 * LeadVehiclesViewModel. injectMembers asks each of the three providers once and passes each value
 * to a static helper that assigns one field. The helpers are public and static, so
 * LeadVehiclesViewModel_Factory can call them on an instance it has just built, without creating
 * an injector.
 */
package com.privivel.vinconnect.leads.leaddetail;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadVehiclesViewModel_MembersInjector implements MembersInjector<LeadVehiclesViewModel> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  public LeadVehiclesViewModel_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.getAllLeadVehiclesUseCaseProvider = getAllLeadVehiclesUseCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<LeadVehiclesViewModel> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new LeadVehiclesViewModel_MembersInjector(permissionManagerProvider, getAllLeadVehiclesUseCaseProvider, settingsProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider so this overload yields the same
   * injector as the Dagger-provider one.
   */
  public static MembersInjector<LeadVehiclesViewModel> create(
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new LeadVehiclesViewModel_MembersInjector(Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(getAllLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(LeadVehiclesViewModel instance) {
    // Each field is filled from a fresh get() on its provider. Calling injectMembers again on the
    // same view model overwrites all three fields.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectGetAllLeadVehiclesUseCase(instance, getAllLeadVehiclesUseCaseProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Direct field write, so LeadVehiclesViewModel must declare permissionManager with at least
   * package visibility.
   */
  public static void injectPermissionManager(LeadVehiclesViewModel instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * Also called by the view model factory right after construction, not only through
   * injectMembers.
   */
  public static void injectGetAllLeadVehiclesUseCase(LeadVehiclesViewModel instance,
      GetAllLeadVehiclesUseCase getAllLeadVehiclesUseCase) {
    instance.getAllLeadVehiclesUseCase = getAllLeadVehiclesUseCase;
  }

  /**
   * Direct field write. Settings is set last both here and in the factory, though no field depends
   * on another.
   */
  public static void injectSettings(LeadVehiclesViewModel instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }
}
