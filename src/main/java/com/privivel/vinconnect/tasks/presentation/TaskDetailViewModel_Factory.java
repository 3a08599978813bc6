/*
 * Lets the dependency graph build TaskDetailViewModel: the providers for its two dependencies are
 * stored at construction and resolved only when get() runs. Either create overload can build the
 * factory, one from javax.inject providers and one from Dagger's own.
 */
package com.privivel.vinconnect.tasks.presentation;

import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds TaskDetailViewModel from a lead batch list use case and a coroutine dispatcher, pulling
 * a fresh value from each provider per get().
 */
public final class TaskDetailViewModel_Factory implements Factory<TaskDetailViewModel> {
  private final Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TaskDetailViewModel_Factory(
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCustomerLeadBatchListUseCaseProvider = getCustomerLeadBatchListUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TaskDetailViewModel get() {
    // The providers are asked in constructor-argument order; whether each call yields a new
    // instance depends on how that dependency is bound.
    return newInstance(getCustomerLeadBatchListUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static TaskDetailViewModel_Factory create(
      javax.inject.Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps each javax.inject provider, so both overloads end up storing dagger.internal.Provider
    // fields.
    return new TaskDetailViewModel_Factory(Providers.asDaggerProvider(getCustomerLeadBatchListUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static TaskDetailViewModel_Factory create(
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TaskDetailViewModel_Factory(getCustomerLeadBatchListUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved; get() routes through here.
   */
  public static TaskDetailViewModel newInstance(
      GetCustomerLeadBatchListUseCase getCustomerLeadBatchListUseCase,
      CoroutineDispatcher dispatcher) {
    return new TaskDetailViewModel(getCustomerLeadBatchListUseCase, dispatcher);
  }
}
