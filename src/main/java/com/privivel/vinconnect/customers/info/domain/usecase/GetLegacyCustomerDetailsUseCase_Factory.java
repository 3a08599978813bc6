/*
 * Creates GetLegacyCustomerDetailsUseCase objects from four dependencies: a NetworkRepository, a
 * GetAllLeadVehiclesUseCase, a GetCustomerPrimaryLeadUseCase and a GetUserCredentialsUseCase. One
 * provider per dependency is kept. get() resolves them in the fixed order network, vehicles,
 * primary lead, credentials and passes them to newInstance, which feeds the constructor in that
 * same order. The static create overloads differ only in whether they take javax.inject providers,
 * which they adapt, or Dagger providers, which they store directly.
 */
package com.privivel.vinconnect.customers.info.domain.usecase;

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerPrimaryLeadUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetLegacyCustomerDetailsUseCase_Factory implements Factory<GetLegacyCustomerDetailsUseCase> {
  /**
   * The provider fields are final and set once in the constructor. None is resolved until get()
   * runs.
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider;

  private final Provider<GetCustomerPrimaryLeadUseCase> getCustomerPrimaryLeadUseCaseProvider;

  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  public GetLegacyCustomerDetailsUseCase_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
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
    // Each get() resolves all four providers and builds a new use case. If any provider throws,
    // the exception propagates and the constructor is never reached.
    return newInstance(networkRepositoryProvider.get(), getAllLeadVehiclesUseCaseProvider.get(), getCustomerPrimaryLeadUseCaseProvider.get(), getUserCredentialsUseCaseProvider.get());
  }

  public static GetLegacyCustomerDetailsUseCase_Factory create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      javax.inject.Provider<GetCustomerPrimaryLeadUseCase> getCustomerPrimaryLeadUseCaseProvider,
      javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    // Adapting each javax.inject provider lets callers using either provider API share the single
    // constructor.
    return new GetLegacyCustomerDetailsUseCase_Factory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(getAllLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(getCustomerPrimaryLeadUseCaseProvider), Providers.asDaggerProvider(getUserCredentialsUseCaseProvider));
  }

  public static GetLegacyCustomerDetailsUseCase_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      Provider<GetCustomerPrimaryLeadUseCase> getCustomerPrimaryLeadUseCaseProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    return new GetLegacyCustomerDetailsUseCase_Factory(networkRepositoryProvider, getAllLeadVehiclesUseCaseProvider, getCustomerPrimaryLeadUseCaseProvider, getUserCredentialsUseCaseProvider);
  }

  /**
   * This method bypasses providers, so callers can pass ready instances. Its parameter order is
   * the one get() relies on.
   */
  public static GetLegacyCustomerDetailsUseCase newInstance(
      NetworkRepository networkRepository, GetAllLeadVehiclesUseCase getAllLeadVehiclesUseCase,
      GetCustomerPrimaryLeadUseCase getCustomerPrimaryLeadUseCase,
      GetUserCredentialsUseCase getUserCredentialsUseCase) {
    return new GetLegacyCustomerDetailsUseCase(networkRepository, getAllLeadVehiclesUseCase, getCustomerPrimaryLeadUseCase, getUserCredentialsUseCase);
  }
}
