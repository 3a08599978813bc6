/*
 * Builds a GetLegacyCustomerDetailsUseCase from four dependencies: a NetworkRepository,
 * GetAllLeadVehiclesUseCase, GetCustomerPrimaryLeadUseCase and GetUserCredentialsUseCase. Their
 * providers are fixed at construction. Each get() asks all four for an instance in that order and
 * hands them to the static providesGetCustomerDetailsUseCase, which calls the module and rejects a
 * null result. That static method can also be called with instances already in hand, skipping the
 * providers.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.customers.info.domain.usecase.GetLegacyCustomerDetailsUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerPrimaryLeadUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the binding of CustomersModule.providesGetCustomerDetailsUseCase; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory implements Factory<GetLegacyCustomerDetailsUseCase> {
  /**
   * Source of the repository passed to each new use case; the three fields below supply the
   * lead-vehicle, primary-lead and credentials use cases the same way.
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider;

  private final Provider<GetCustomerPrimaryLeadUseCase> getCustomerPrimaryLeadUseCaseProvider;

  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  /**
   * Stores the four providers in the order get() later reads them; both create overloads end up
   * here.
   */
  public CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      Provider<GetCustomerPrimaryLeadUseCase> getCustomerPrimaryLeadUseCaseProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.getAllLeadVehiclesUseCaseProvider = getAllLeadVehiclesUseCaseProvider;
    this.getCustomerPrimaryLeadUseCaseProvider = getCustomerPrimaryLeadUseCaseProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
  }

  @Override
  public GetLegacyCustomerDetailsUseCase get() {
    // Arguments are evaluated left to right, so the repository is fetched first and the
    // credentials use case last. If a provider throws, the later ones are never called and nothing
    // is built. Every get() asks all four providers again, so reuse of those dependencies depends
    // only on how each provider is bound.
    return providesGetCustomerDetailsUseCase(networkRepositoryProvider.get(), getAllLeadVehiclesUseCaseProvider.get(), getCustomerPrimaryLeadUseCaseProvider.get(), getUserCredentialsUseCaseProvider.get());
  }

  public static CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory create(javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      javax.inject.Provider<GetCustomerPrimaryLeadUseCase> getCustomerPrimaryLeadUseCaseProvider,
      javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    // Each javax.inject provider is wrapped separately by asDaggerProvider, so the single
    // constructor serves both overloads.
    return new CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(getAllLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(getCustomerPrimaryLeadUseCaseProvider), Providers.asDaggerProvider(getUserCredentialsUseCaseProvider));
  }

  public static CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory create(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      Provider<GetCustomerPrimaryLeadUseCase> getCustomerPrimaryLeadUseCaseProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    // Dagger providers are stored unchanged, in the same order as the parameters.
    return new CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory(networkRepositoryProvider, getAllLeadVehiclesUseCaseProvider, getCustomerPrimaryLeadUseCaseProvider, getUserCredentialsUseCaseProvider);
  }

  public static GetLegacyCustomerDetailsUseCase providesGetCustomerDetailsUseCase(NetworkRepository networkRepository,
      GetAllLeadVehiclesUseCase getAllLeadVehiclesUseCase,
      GetCustomerPrimaryLeadUseCase getCustomerPrimaryLeadUseCase,
      GetUserCredentialsUseCase getUserCredentialsUseCase) {
    // The four instances reach the module in its parameter order; because their types differ, a
    // misplaced argument fails to compile. A null return throws here rather than reaching the
    // screen that asked for the use case.
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.providesGetCustomerDetailsUseCase(networkRepository, getAllLeadVehiclesUseCase, getCustomerPrimaryLeadUseCase, getUserCredentialsUseCase));
  }
}
