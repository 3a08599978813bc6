/*
 * Builds EmailComposeViewModel instances for Dagger from a provider for the lead-batch use case
 * and a provider for the coroutine dispatcher. get() resolves both providers on every call and
 * passes the results to newInstance, so each call yields a new view model. The create overloads
 * either pass the providers through or wrap javax.inject ones first.
 */
package com.privivel.vinconnect.emails.presentation;

import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EmailComposeViewModel_Factory implements Factory<EmailComposeViewModel> {
  private final Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EmailComposeViewModel_Factory(
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCustomerLeadBatchListUseCaseProvider = getCustomerLeadBatchListUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EmailComposeViewModel get() {
    // Nothing is cached here: two calls to get() construct two separate view models, though these
    // may share dependencies if the providers return the same objects.
    return newInstance(getCustomerLeadBatchListUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static EmailComposeViewModel_Factory create(
      javax.inject.Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EmailComposeViewModel_Factory(Providers.asDaggerProvider(getCustomerLeadBatchListUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static EmailComposeViewModel_Factory create(
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EmailComposeViewModel_Factory(getCustomerLeadBatchListUseCaseProvider, dispatcherProvider);
  }

  /**
   * Static so a view model can be built from ready values without any providers; the arguments go
   * to the constructor unchanged and in the same order.
   */
  public static EmailComposeViewModel newInstance(
      GetCustomerLeadBatchListUseCase getCustomerLeadBatchListUseCase,
      CoroutineDispatcher dispatcher) {
    return new EmailComposeViewModel(getCustomerLeadBatchListUseCase, dispatcher);
  }
}
