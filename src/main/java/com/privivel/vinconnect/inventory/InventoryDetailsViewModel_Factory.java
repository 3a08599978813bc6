/*
 * Builds InventoryDetailsViewModel instances for Dagger from five providers: a network repository,
 * two vehicle-related use cases, the shared-preferences settings and a coroutine dispatcher. The
 * constructor only stores the providers, and nothing is resolved until get(). get() pulls one
 * value from each provider and hands them to newInstance. The two create overloads produce the
 * same factory; the javax.inject one adapts every provider with Providers.asDaggerProvider first.
 */
package com.privivel.vinconnect.inventory;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.inventory.domain.SaveVehicleOfInterestUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadInterestVehiclesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InventoryDetailsViewModel_Factory implements Factory<InventoryDetailsViewModel> {
  /**
   * Held as providers rather than values, so each view model built by get() receives its
   * dependencies at that moment rather than when the factory was constructed.
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SaveVehicleOfInterestUseCase> saveVehicleOfInterestUseCaseProvider;

  private final Provider<UpdateLeadInterestVehiclesUseCase> updateLeadInterestVehiclesUseCaseProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InventoryDetailsViewModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SaveVehicleOfInterestUseCase> saveVehicleOfInterestUseCaseProvider,
      Provider<UpdateLeadInterestVehiclesUseCase> updateLeadInterestVehiclesUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.saveVehicleOfInterestUseCaseProvider = saveVehicleOfInterestUseCaseProvider;
    this.updateLeadInterestVehiclesUseCaseProvider = updateLeadInterestVehiclesUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InventoryDetailsViewModel get() {
    // Providers are queried left to right in constructor order; if one throws, the later ones are
    // not queried and no view model is made.
    return newInstance(networkRepositoryProvider.get(), saveVehicleOfInterestUseCaseProvider.get(), updateLeadInterestVehiclesUseCaseProvider.get(), settingsProvider.get(), dispatcherProvider.get());
  }

  /**
   * For callers holding javax.inject providers; each of the five is wrapped so that every stored
   * field has the Dagger provider type.
   */
  public static InventoryDetailsViewModel_Factory create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<SaveVehicleOfInterestUseCase> saveVehicleOfInterestUseCaseProvider,
      javax.inject.Provider<UpdateLeadInterestVehiclesUseCase> updateLeadInterestVehiclesUseCaseProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InventoryDetailsViewModel_Factory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(saveVehicleOfInterestUseCaseProvider), Providers.asDaggerProvider(updateLeadInterestVehiclesUseCaseProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static InventoryDetailsViewModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SaveVehicleOfInterestUseCase> saveVehicleOfInterestUseCaseProvider,
      Provider<UpdateLeadInterestVehiclesUseCase> updateLeadInterestVehiclesUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InventoryDetailsViewModel_Factory(networkRepositoryProvider, saveVehicleOfInterestUseCaseProvider, updateLeadInterestVehiclesUseCaseProvider, settingsProvider, dispatcherProvider);
  }

  /**
   * Static so the view model can be built from ready values without a factory; the five arguments
   * pass through unchanged, in the order the view model's constructor takes them.
   */
  public static InventoryDetailsViewModel newInstance(NetworkRepository networkRepository,
      SaveVehicleOfInterestUseCase saveVehicleOfInterestUseCase,
      UpdateLeadInterestVehiclesUseCase updateLeadInterestVehiclesUseCase,
      SharedPreferencesSettings settings, CoroutineDispatcher dispatcher) {
    return new InventoryDetailsViewModel(networkRepository, saveVehicleOfInterestUseCase, updateLeadInterestVehiclesUseCase, settings, dispatcher);
  }
}
