/*
 * Builds LeadInfoViewModel instances by constructor injection. get() takes a
 * StartShowroomVisitUseCase and a CoroutineDispatcher from their providers and passes both to
 * newInstance. Every get() call returns a new view model.
 */
package com.privivel.vinconnect.leads.leaddetail;

import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeadInfoViewModel_Factory implements Factory<LeadInfoViewModel> {
  private final Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LeadInfoViewModel_Factory(
      Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.startShowroomVisitUseCaseProvider = startShowroomVisitUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LeadInfoViewModel get() {
    // The providers are asked again on every call, so scoping decides whether successive view
    // models share a use case or dispatcher.
    return newInstance(startShowroomVisitUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * building the factory.
   */
  public static LeadInfoViewModel_Factory create(
      javax.inject.Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LeadInfoViewModel_Factory(Providers.asDaggerProvider(startShowroomVisitUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static LeadInfoViewModel_Factory create(
      Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LeadInfoViewModel_Factory(startShowroomVisitUseCaseProvider, dispatcherProvider);
  }

  /**
   * Static so a caller holding both dependencies can build a view model directly, without going
   * through any provider.
   */
  public static LeadInfoViewModel newInstance(
      StartShowroomVisitUseCase startShowroomVisitUseCase, CoroutineDispatcher dispatcher) {
    return new LeadInfoViewModel(startShowroomVisitUseCase, dispatcher);
  }
}
