/*
 * Supplies EditTradeInsViewModel objects to Dagger by combining a trade-in update use case, a
 * trade-in vehicle lookup use case and a coroutine dispatcher. Providers are stored at
 * construction and read only when get() runs, so dependencies are resolved lazily, once for each
 * view model built. get() delegates to the static newInstance, the only place that calls the view
 * model constructor. Both create methods end in the same constructor; the javax.inject overload
 * wraps each provider first.
 */
package com.privivel.vinconnect.leads.presentation;

import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadVehicleTradeInsUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditTradeInsViewModel_Factory implements Factory<EditTradeInsViewModel> {
  private final Provider<UpdateLeadVehicleTradeInsUseCase> updateLeadVehicleTradeInsUseCaseProvider;

  private final Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EditTradeInsViewModel_Factory(Provider<UpdateLeadVehicleTradeInsUseCase> updateLeadVehicleTradeInsUseCaseProvider,
      Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updateLeadVehicleTradeInsUseCaseProvider = updateLeadVehicleTradeInsUseCaseProvider;
    this.getTradeInLeadVehiclesUseCaseProvider = getTradeInLeadVehiclesUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditTradeInsViewModel get() {
    // The providers are read in field order before anything is built. If one of them throws, no
    // view model is created.
    return newInstance(updateLeadVehicleTradeInsUseCaseProvider.get(), getTradeInLeadVehiclesUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static EditTradeInsViewModel_Factory create(javax.inject.Provider<UpdateLeadVehicleTradeInsUseCase> updateLeadVehicleTradeInsUseCaseProvider,
      javax.inject.Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider is wrapped on its own, so the stored fields keep one provider
    // type no matter where the providers came from.
    return new EditTradeInsViewModel_Factory(Providers.asDaggerProvider(updateLeadVehicleTradeInsUseCaseProvider), Providers.asDaggerProvider(getTradeInLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static EditTradeInsViewModel_Factory create(Provider<UpdateLeadVehicleTradeInsUseCase> updateLeadVehicleTradeInsUseCaseProvider,
      Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EditTradeInsViewModel_Factory(updateLeadVehicleTradeInsUseCaseProvider, getTradeInLeadVehiclesUseCaseProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers entirely. The arguments go to the view model constructor unchanged and
   * in the same order.
   */
  public static EditTradeInsViewModel newInstance(UpdateLeadVehicleTradeInsUseCase updateLeadVehicleTradeInsUseCase, GetTradeInLeadVehiclesUseCase getTradeInLeadVehiclesUseCase, CoroutineDispatcher dispatcher) {
    return new EditTradeInsViewModel(updateLeadVehicleTradeInsUseCase, getTradeInLeadVehiclesUseCase, dispatcher);
  }
}
