/*
 * Builds SharedDashboardViewModel instances for dependency injection. Each call to get pulls a
 * GetDealListUseCase and a ServerUrlRepo from two stored providers and hands them to the view
 * model constructor through newInstance. The two create overloads differ only in the provider type
 * they accept: javax.inject providers are wrapped first, so the fields always hold Dagger Provider
 * instances.
 */
package com.privivel.vinconnect.dashboard.viewmodel;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.usecase.GetDealListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedDashboardViewModel_Factory implements Factory<SharedDashboardViewModel> {
  private final Provider<GetDealListUseCase> getDealListUseCaseProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  public SharedDashboardViewModel_Factory(Provider<GetDealListUseCase> getDealListUseCaseProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider) {
    this.getDealListUseCaseProvider = getDealListUseCaseProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
  }

  @Override
  public SharedDashboardViewModel get() {
    // Both providers are queried again on every call, so whether view models share a use case or
    // repo depends on how those providers are scoped, not on this factory.
    return newInstance(getDealListUseCaseProvider.get(), serverUrlRepoProvider.get());
  }

  public static SharedDashboardViewModel_Factory create(
      javax.inject.Provider<GetDealListUseCase> getDealListUseCaseProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider) {
    return new SharedDashboardViewModel_Factory(Providers.asDaggerProvider(getDealListUseCaseProvider), Providers.asDaggerProvider(serverUrlRepoProvider));
  }

  public static SharedDashboardViewModel_Factory create(
      Provider<GetDealListUseCase> getDealListUseCaseProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider) {
    return new SharedDashboardViewModel_Factory(getDealListUseCaseProvider, serverUrlRepoProvider);
  }

  /**
   * Takes ready-made dependencies, so it can build a view model without any providers at all.
   */
  public static SharedDashboardViewModel newInstance(GetDealListUseCase getDealListUseCase,
      ServerUrlRepo serverUrlRepo) {
    return new SharedDashboardViewModel(getDealListUseCase, serverUrlRepo);
  }
}
