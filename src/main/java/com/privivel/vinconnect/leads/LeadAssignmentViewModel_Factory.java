/*
 * Dagger factory that builds LeadAssignmentViewModel from a GetLeadsUseCase and a GetDealerId.
 * get() asks both providers for a value and hands them to newInstance. There is no caching here,
 * so each get() returns a new view model. The two create overloads differ only in whether the
 * providers are wrapped from javax.inject first.
 */
package com.privivel.vinconnect.leads;

import com.privivel.vinconnect.core.usecase.GetDealerId;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "javax.inject.Provider",
    "NullableProblems"
})
public final class LeadAssignmentViewModel_Factory implements Factory<LeadAssignmentViewModel> {
  private final Provider<GetLeadsUseCase> getLeadsUseCaseProvider;

  private final Provider<GetDealerId> getDealerIdProvider;

  public LeadAssignmentViewModel_Factory(Provider<GetLeadsUseCase> getLeadsUseCaseProvider,
      Provider<GetDealerId> getDealerIdProvider) {
    this.getLeadsUseCaseProvider = getLeadsUseCaseProvider;
    this.getDealerIdProvider = getDealerIdProvider;
  }

  @Override
  public LeadAssignmentViewModel get() {
    // Fetches both dependencies on every call; any sharing comes from the providers' scope.
    return newInstance(getLeadsUseCaseProvider.get(), getDealerIdProvider.get());
  }

  public static LeadAssignmentViewModel_Factory create(
      javax.inject.Provider<GetLeadsUseCase> getLeadsUseCaseProvider,
      javax.inject.Provider<GetDealerId> getDealerIdProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider.
    return new LeadAssignmentViewModel_Factory(Providers.asDaggerProvider(getLeadsUseCaseProvider), Providers.asDaggerProvider(getDealerIdProvider));
  }

  public static LeadAssignmentViewModel_Factory create(Provider<GetLeadsUseCase> getLeadsUseCaseProvider,
      Provider<GetDealerId> getDealerIdProvider) {
    return new LeadAssignmentViewModel_Factory(getLeadsUseCaseProvider, getDealerIdProvider);
  }

  public static LeadAssignmentViewModel newInstance(GetLeadsUseCase getLeadsUseCase,
      GetDealerId getDealerId) {
    // Lets callers construct the view model directly without going through the providers.
    return new LeadAssignmentViewModel(getLeadsUseCase, getDealerId);
  }
}
