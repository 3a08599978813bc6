/*
 * Builds EditLeadVehicleViewModel objects for Dagger from three providers: the interest-vehicle
 * update use case, the lead-vehicle lookup use case and a coroutine dispatcher. The constructor
 * only stores the providers. Each get() call asks every provider for a value and passes the three
 * values to newInstance, which is the single place that calls the view model constructor, in that
 * fixed order. The two create overloads build the same factory; the javax.inject one first wraps
 * each provider as a Dagger provider.
 */
package com.privivel.vinconnect.leads.presentation;

import com.privivel.vinconnect.leads.domain.usecase.GetLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadInterestVehiclesUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditLeadVehicleViewModel_Factory implements Factory<EditLeadVehicleViewModel> {
  private final Provider<UpdateLeadInterestVehiclesUseCase> updateLeadInterestVehiclesUseCaseProvider;

  private final Provider<GetLeadVehiclesUseCase> getLeadVehiclesUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EditLeadVehicleViewModel_Factory(Provider<UpdateLeadInterestVehiclesUseCase> updateLeadInterestVehiclesUseCaseProvider,
      Provider<GetLeadVehiclesUseCase> getLeadVehiclesUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updateLeadInterestVehiclesUseCaseProvider = updateLeadInterestVehiclesUseCaseProvider;
    this.getLeadVehiclesUseCaseProvider = getLeadVehiclesUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditLeadVehicleViewModel get() {
    // Nothing here caches the result, so each call builds a new view model. Whether its
    // dependencies are shared depends only on what the providers return.
    return newInstance(updateLeadInterestVehiclesUseCaseProvider.get(), getLeadVehiclesUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static EditLeadVehicleViewModel_Factory create(javax.inject.Provider<UpdateLeadInterestVehiclesUseCase> updateLeadInterestVehiclesUseCaseProvider,
      javax.inject.Provider<GetLeadVehiclesUseCase> getLeadVehiclesUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wrapping keeps every field the same Dagger Provider type, so get() works the same whichever
    // overload built the factory.
    return new EditLeadVehicleViewModel_Factory(Providers.asDaggerProvider(updateLeadInterestVehiclesUseCaseProvider), Providers.asDaggerProvider(getLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static EditLeadVehicleViewModel_Factory create(Provider<UpdateLeadInterestVehiclesUseCase> updateLeadInterestVehiclesUseCaseProvider,
      Provider<GetLeadVehiclesUseCase> getLeadVehiclesUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EditLeadVehicleViewModel_Factory(updateLeadInterestVehiclesUseCaseProvider, getLeadVehiclesUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds a view model without providers, for callers that already hold the three dependencies.
   * The argument order must match the view model constructor.
   */
  public static EditLeadVehicleViewModel newInstance(UpdateLeadInterestVehiclesUseCase updateLeadInterestVehiclesUseCase, GetLeadVehiclesUseCase getLeadVehiclesUseCase, CoroutineDispatcher dispatcher) {
    return new EditLeadVehicleViewModel(updateLeadInterestVehiclesUseCase, getLeadVehiclesUseCase, dispatcher);
  }
}
