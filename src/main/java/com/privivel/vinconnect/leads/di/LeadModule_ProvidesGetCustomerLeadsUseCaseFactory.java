/*
 * Dagger factory for GetCustomerLeadsUseCase, built from two dependencies: the LeadRepository and
 * the GetUserCredentialsUseCase. get resolves both providers, repository first, and passes them in
 * that order to LeadModule.providesGetCustomerLeadsUseCase. The constructor, both create overloads
 * and the static method keep that same argument order, which must match the module method. The
 * class keeps only the module and the two providers, so nothing is cached between calls.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesGetCustomerLeadsUseCaseFactory implements Factory<GetCustomerLeadsUseCase> {
  private final LeadModule module;

  private final Provider<LeadRepository> leadRepositoryProvider;

  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  public LeadModule_ProvidesGetCustomerLeadsUseCaseFactory(LeadModule module,
      Provider<LeadRepository> leadRepositoryProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    this.module = module;
    this.leadRepositoryProvider = leadRepositoryProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
  }

  @Override
  public GetCustomerLeadsUseCase get() {
    // Both providers are asked on every call; if either one throws, no use case is built.
    return providesGetCustomerLeadsUseCase(module, leadRepositoryProvider.get(), getUserCredentialsUseCaseProvider.get());
  }

  public static LeadModule_ProvidesGetCustomerLeadsUseCaseFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> leadRepositoryProvider,
      javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    // Wraps each javax.inject.Provider in Dagger's Provider type before storing it.
    return new LeadModule_ProvidesGetCustomerLeadsUseCaseFactory(module, Providers.asDaggerProvider(leadRepositoryProvider), Providers.asDaggerProvider(getUserCredentialsUseCaseProvider));
  }

  public static LeadModule_ProvidesGetCustomerLeadsUseCaseFactory create(LeadModule module,
      Provider<LeadRepository> leadRepositoryProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    return new LeadModule_ProvidesGetCustomerLeadsUseCaseFactory(module, leadRepositoryProvider, getUserCredentialsUseCaseProvider);
  }

  public static GetCustomerLeadsUseCase providesGetCustomerLeadsUseCase(LeadModule instance, LeadRepository leadRepository, GetUserCredentialsUseCase getUserCredentialsUseCase) {
    // Throws a NullPointerException when the module returns null, so callers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(instance.providesGetCustomerLeadsUseCase(leadRepository, getUserCredentialsUseCase));
  }
}
