/*
 * Sets the four injectable fields of a TradeInAddViewModel: the permission manager, the settings,
 * and the use cases that update and create lead trade-ins. An injector built with create holds one
 * provider per field. In injectMembers it draws a value from each provider and passes it to the
 * matching static setter. TradeInAddViewModel_Factory also calls these static setters directly
 * right after construction, so they are the single place these assignments happen. The network
 * repository is not handled here because it reaches the view model through its constructor.
 */
package com.privivel.vinconnect.leads;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.leads.tradein.usecase.CreateLeadTradeInUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.UpdateLeadTradeInUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TradeInAddViewModel_MembersInjector implements MembersInjector<TradeInAddViewModel> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider;

  private final Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider;

  public TradeInAddViewModel_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider,
      Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.settingsProvider = settingsProvider;
    this.updateLeadTradeInUseCaseProvider = updateLeadTradeInUseCaseProvider;
    this.createLeadTradeInUseCaseProvider = createLeadTradeInUseCaseProvider;
  }

  public static MembersInjector<TradeInAddViewModel> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider,
      Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider) {
    return new TradeInAddViewModel_MembersInjector(permissionManagerProvider, settingsProvider, updateLeadTradeInUseCaseProvider, createLeadTradeInUseCaseProvider);
  }

  // Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the injector stores
  // Dagger providers whichever API the caller uses.
  public static MembersInjector<TradeInAddViewModel> create(
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider,
      javax.inject.Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider) {
    return new TradeInAddViewModel_MembersInjector(Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(updateLeadTradeInUseCaseProvider), Providers.asDaggerProvider(createLeadTradeInUseCaseProvider));
  }

  // Fields are set in the order permission manager, settings, update use case, create use case. A
  // provider that throws leaves the later fields unset on this instance.
  @Override
  public void injectMembers(TradeInAddViewModel instance) {
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectUpdateLeadTradeInUseCase(instance, updateLeadTradeInUseCaseProvider.get());
    injectCreateLeadTradeInUseCase(instance, createLeadTradeInUseCaseProvider.get());
  }

  // These setters assign the view model's fields directly with no null check, so whatever value is
  // passed, including null, is stored as is. The fields must stay non-private for these writes to
  // compile, and the factory depends on these exact static signatures.
  public static void injectPermissionManager(TradeInAddViewModel instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectSettings(TradeInAddViewModel instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectUpdateLeadTradeInUseCase(TradeInAddViewModel instance,
      UpdateLeadTradeInUseCase updateLeadTradeInUseCase) {
    instance.updateLeadTradeInUseCase = updateLeadTradeInUseCase;
  }

  public static void injectCreateLeadTradeInUseCase(TradeInAddViewModel instance,
      CreateLeadTradeInUseCase createLeadTradeInUseCase) {
    instance.createLeadTradeInUseCase = createLeadTradeInUseCase;
  }
}
