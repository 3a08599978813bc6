/*
 * Makes CoBuyerViewModel objects for Dagger from three providers: UpdateLeadCoBuyerUseCase,
 * GetCustomerLeadBatchListUseCase and a CoroutineDispatcher. Each get draws one value from each
 * provider per view model, in constructor order, and passes them to newInstance. The two create
 * overloads differ only in provider type; the javax.inject one wraps each provider before storing
 * it.
 */
package com.privivel.vinconnect.customers.reconcile;

import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds CoBuyerViewModel through its @Inject constructor from the providers of its dependencies.
 */
public final class CoBuyerViewModel_Factory implements Factory<CoBuyerViewModel> {
  private final Provider<UpdateLeadCoBuyerUseCase> updateLeadCoBuyerUseCaseProvider;

  private final Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider;

  /**
   * Which dispatcher the view model receives is decided by the CoroutineDispatcher binding; this
   * factory passes it through unchanged.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoBuyerViewModel_Factory(Provider<UpdateLeadCoBuyerUseCase> updateLeadCoBuyerUseCaseProvider,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updateLeadCoBuyerUseCaseProvider = updateLeadCoBuyerUseCaseProvider;
    this.getCustomerLeadBatchListUseCaseProvider = getCustomerLeadBatchListUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoBuyerViewModel get() {
    // Java evaluates the arguments left to right: the update use case first, then the list use
    // case, then the dispatcher. If an earlier provider throws, the later ones are never read.
    return newInstance(updateLeadCoBuyerUseCaseProvider.get(), getCustomerLeadBatchListUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static CoBuyerViewModel_Factory create(javax.inject.Provider<UpdateLeadCoBuyerUseCase> updateLeadCoBuyerUseCaseProvider,
      javax.inject.Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each of the three javax.inject providers is wrapped on its own before the constructor stores
    // it.
    return new CoBuyerViewModel_Factory(Providers.asDaggerProvider(updateLeadCoBuyerUseCaseProvider), Providers.asDaggerProvider(getCustomerLeadBatchListUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CoBuyerViewModel_Factory create(Provider<UpdateLeadCoBuyerUseCase> updateLeadCoBuyerUseCaseProvider,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoBuyerViewModel_Factory(updateLeadCoBuyerUseCaseProvider, getCustomerLeadBatchListUseCaseProvider, dispatcherProvider);
  }

  public static CoBuyerViewModel newInstance(UpdateLeadCoBuyerUseCase updateLeadCoBuyerUseCase,
      GetCustomerLeadBatchListUseCase getCustomerLeadBatchListUseCase,
      CoroutineDispatcher dispatcher) {
    // Builds the view model without any providers, for callers that already hold all three
    // dependencies; the parameter order matches the constructor.
    return new CoBuyerViewModel(updateLeadCoBuyerUseCase, getCustomerLeadBatchListUseCase, dispatcher);
  }
}
