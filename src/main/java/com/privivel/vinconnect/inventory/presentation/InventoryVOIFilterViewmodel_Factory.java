/*
 * Creates InventoryVOIFilterViewmodel objects for Dagger from three providers: the
 * save-vehicle-of-interest use case, the shared preferences settings and a coroutine dispatcher.
 * get() resolves all three providers at call time and hands them to newInstance, which calls the
 * constructor, so every get() returns a new view model. Either create overload can be used; the
 * javax.inject one adapts its providers first.
 */
package com.privivel.vinconnect.inventory.presentation;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.inventory.domain.SaveVehicleOfInterestUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InventoryVOIFilterViewmodel_Factory implements Factory<InventoryVOIFilterViewmodel> {
  private final Provider<SaveVehicleOfInterestUseCase> saveVehicleOfInterestUseCaseProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InventoryVOIFilterViewmodel_Factory(
      Provider<SaveVehicleOfInterestUseCase> saveVehicleOfInterestUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.saveVehicleOfInterestUseCaseProvider = saveVehicleOfInterestUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InventoryVOIFilterViewmodel get() {
    // Arguments are resolved in constructor order: use case, settings, dispatcher. An exception
    // from any provider propagates, and no view model is built.
    return newInstance(saveVehicleOfInterestUseCaseProvider.get(), settingsProvider.get(), dispatcherProvider.get());
  }

  public static InventoryVOIFilterViewmodel_Factory create(
      javax.inject.Provider<SaveVehicleOfInterestUseCase> saveVehicleOfInterestUseCaseProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider before storing it.
    return new InventoryVOIFilterViewmodel_Factory(Providers.asDaggerProvider(saveVehicleOfInterestUseCaseProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static InventoryVOIFilterViewmodel_Factory create(
      Provider<SaveVehicleOfInterestUseCase> saveVehicleOfInterestUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InventoryVOIFilterViewmodel_Factory(saveVehicleOfInterestUseCaseProvider, settingsProvider, dispatcherProvider);
  }

  /**
   * This is static, so callers that already hold the three dependencies can build the view model
   * without a factory instance.
   */
  public static InventoryVOIFilterViewmodel newInstance(
      SaveVehicleOfInterestUseCase saveVehicleOfInterestUseCase, SharedPreferencesSettings settings,
      CoroutineDispatcher dispatcher) {
    return new InventoryVOIFilterViewmodel(saveVehicleOfInterestUseCase, settings, dispatcher);
  }
}
