/*
 * Makes DashboardVisitsListViewModel objects for Dagger from three providers: NetworkRepository,
 * GetCustomerLeadBatchListUseCase and a CoroutineDispatcher. Each time a view model is asked for,
 * get reads one value from each provider in that order and passes them to newInstance. The
 * CoBuyerViewModel factory takes the same use case type and dispatcher, so both view models
 * receive whatever those bindings provide.
 */
package com.privivel.vinconnect.dashboard;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DashboardVisitsListViewModel_Factory implements Factory<DashboardVisitsListViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider;

  /**
   * Passed through unchanged; which dispatcher the view model gets is decided by the
   * CoroutineDispatcher binding, not here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DashboardVisitsListViewModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.getCustomerLeadBatchListUseCaseProvider = getCustomerLeadBatchListUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DashboardVisitsListViewModel get() {
    // Arguments are evaluated left to right, so if the network repository provider throws, the
    // other two providers are never read.
    return newInstance(networkRepositoryProvider.get(), getCustomerLeadBatchListUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static DashboardVisitsListViewModel_Factory create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider is wrapped separately, so all three fields hold Dagger providers
    // whichever overload is used.
    return new DashboardVisitsListViewModel_Factory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(getCustomerLeadBatchListUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static DashboardVisitsListViewModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DashboardVisitsListViewModel_Factory(networkRepositoryProvider, getCustomerLeadBatchListUseCaseProvider, dispatcherProvider);
  }

  public static DashboardVisitsListViewModel newInstance(NetworkRepository networkRepository,
      GetCustomerLeadBatchListUseCase getCustomerLeadBatchListUseCase,
      CoroutineDispatcher dispatcher) {
    // Builds the view model without providers, for callers that already hold all three
    // dependencies; the order must match the constructor.
    return new DashboardVisitsListViewModel(networkRepository, getCustomerLeadBatchListUseCase, dispatcher);
  }
}
