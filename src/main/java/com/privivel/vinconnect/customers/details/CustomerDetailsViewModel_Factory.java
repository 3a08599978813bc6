/*
 * Constructs a CustomerDetailsViewModel from fifteen dependencies. The factory keeps one provider
 * per constructor parameter. Each get() asks every provider for a value, in parameter order, and
 * hands the values to newInstance, which calls the constructor. The two create overloads differ
 * only in whether the providers must first be wrapped into Dagger's Provider type. newInstance can
 * also be called directly with ready-made objects, bypassing the providers. Nothing is cached
 * here, so each get() yields a new view model.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.customers.details.domain.GetBuyingSignalsEnabledUseCase;
import com.privivel.vinconnect.customers.info.domain.usecase.GetLegacyCustomerDetailsUseCase;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneNumberValidationUseCase;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneValidationWithTwilioUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadsUseCase;
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.text.domain.GetPhoneNumberConsentUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds CustomerDetailsViewModel through its @Inject constructor from the providers of its dependencies.
 */
public final class CustomerDetailsViewModel_Factory implements Factory<CustomerDetailsViewModel> {
  /**
   * Stored, not queried, at construction. Like the other fourteen provider fields, it is read only
   * inside get().
   */
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  private final Provider<GetBuyingSignalsEnabledUseCase> getBuyingSignalsEnabledUseCaseProvider;

  private final Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider;

  private final Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider;

  private final Provider<GetPhoneNumberConsentUseCase> getPhoneNumberConsentUseCaseProvider;

  private final Provider<GetPhoneValidationWithTwilioUseCase> getPhoneValidationWithTwilioUseCaseProvider;

  private final Provider<GetPhoneNumberValidationUseCase> getPhoneNumberValidationUseCaseProvider;

  /**
   * Holds the provider for GetLegacyCustomerDetailsUseCase under the name
   * getCustomerDetailsUseCaseProvider. The name and type differ, so go by the type when matching
   * it to a constructor parameter.
   */
  private final Provider<GetLegacyCustomerDetailsUseCase> getCustomerDetailsUseCaseProvider;

  private final Provider<GetCustomerLeadsUseCase> getCustomerLeadsUseCaseProvider;

  private final Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Supplies the CoroutineDispatcher passed to the view model. A caller of create can hand in a
   * different dispatcher provider without changing any other dependency.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CustomerDetailsViewModel_Factory(Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      Provider<GetBuyingSignalsEnabledUseCase> getBuyingSignalsEnabledUseCaseProvider,
      Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider,
      Provider<GetPhoneNumberConsentUseCase> getPhoneNumberConsentUseCaseProvider,
      Provider<GetPhoneValidationWithTwilioUseCase> getPhoneValidationWithTwilioUseCaseProvider,
      Provider<GetPhoneNumberValidationUseCase> getPhoneNumberValidationUseCaseProvider,
      Provider<GetLegacyCustomerDetailsUseCase> getCustomerDetailsUseCaseProvider,
      Provider<GetCustomerLeadsUseCase> getCustomerLeadsUseCaseProvider,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only stores references and calls no provider, so creating the factory builds none of the
    // dependencies.
    this.permissionManagerProvider = permissionManagerProvider;
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
    this.getBuyingSignalsEnabledUseCaseProvider = getBuyingSignalsEnabledUseCaseProvider;
    this.getAllLeadVehiclesUseCaseProvider = getAllLeadVehiclesUseCaseProvider;
    this.startShowroomVisitUseCaseProvider = startShowroomVisitUseCaseProvider;
    this.getPhoneNumberConsentUseCaseProvider = getPhoneNumberConsentUseCaseProvider;
    this.getPhoneValidationWithTwilioUseCaseProvider = getPhoneValidationWithTwilioUseCaseProvider;
    this.getPhoneNumberValidationUseCaseProvider = getPhoneNumberValidationUseCaseProvider;
    this.getCustomerDetailsUseCaseProvider = getCustomerDetailsUseCaseProvider;
    this.getCustomerLeadsUseCaseProvider = getCustomerLeadsUseCaseProvider;
    this.getCustomerLeadBatchListUseCaseProvider = getCustomerLeadBatchListUseCaseProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CustomerDetailsViewModel get() {
    // Java evaluates these get() calls left to right, so dependencies are resolved in constructor
    // order. If one provider throws, the later ones are never asked and no view model is built.
    // Because newInstance always uses new, every call here produces a distinct
    // CustomerDetailsViewModel.
    return newInstance(permissionManagerProvider.get(), settingsProvider.get(), networkRepositoryProvider.get(), getUserCredentialsUseCaseProvider.get(), getBuyingSignalsEnabledUseCaseProvider.get(), getAllLeadVehiclesUseCaseProvider.get(), startShowroomVisitUseCaseProvider.get(), getPhoneNumberConsentUseCaseProvider.get(), getPhoneValidationWithTwilioUseCaseProvider.get(), getPhoneNumberValidationUseCaseProvider.get(), getCustomerDetailsUseCaseProvider.get(), getCustomerLeadsUseCaseProvider.get(), getCustomerLeadBatchListUseCaseProvider.get(), remoteConfigManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers. All fifteen are converted so they fit
   * the Dagger Provider fields.
   */
  public static CustomerDetailsViewModel_Factory create(javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      javax.inject.Provider<GetBuyingSignalsEnabledUseCase> getBuyingSignalsEnabledUseCaseProvider,
      javax.inject.Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      javax.inject.Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider,
      javax.inject.Provider<GetPhoneNumberConsentUseCase> getPhoneNumberConsentUseCaseProvider,
      javax.inject.Provider<GetPhoneValidationWithTwilioUseCase> getPhoneValidationWithTwilioUseCaseProvider,
      javax.inject.Provider<GetPhoneNumberValidationUseCase> getPhoneNumberValidationUseCaseProvider,
      javax.inject.Provider<GetLegacyCustomerDetailsUseCase> getCustomerDetailsUseCaseProvider,
      javax.inject.Provider<GetCustomerLeadsUseCase> getCustomerLeadsUseCaseProvider,
      javax.inject.Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wrapping keeps every argument in the position it arrived in, so the order of this list must
    // match the constructor's parameter order.
    return new CustomerDetailsViewModel_Factory(Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(getUserCredentialsUseCaseProvider), Providers.asDaggerProvider(getBuyingSignalsEnabledUseCaseProvider), Providers.asDaggerProvider(getAllLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(startShowroomVisitUseCaseProvider), Providers.asDaggerProvider(getPhoneNumberConsentUseCaseProvider), Providers.asDaggerProvider(getPhoneValidationWithTwilioUseCaseProvider), Providers.asDaggerProvider(getPhoneNumberValidationUseCaseProvider), Providers.asDaggerProvider(getCustomerDetailsUseCaseProvider), Providers.asDaggerProvider(getCustomerLeadsUseCaseProvider), Providers.asDaggerProvider(getCustomerLeadBatchListUseCaseProvider), Providers.asDaggerProvider(remoteConfigManagerProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. They are passed through to the
   * constructor without wrapping.
   */
  public static CustomerDetailsViewModel_Factory create(Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      Provider<GetBuyingSignalsEnabledUseCase> getBuyingSignalsEnabledUseCaseProvider,
      Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider,
      Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider,
      Provider<GetPhoneNumberConsentUseCase> getPhoneNumberConsentUseCaseProvider,
      Provider<GetPhoneValidationWithTwilioUseCase> getPhoneValidationWithTwilioUseCaseProvider,
      Provider<GetPhoneNumberValidationUseCase> getPhoneNumberValidationUseCaseProvider,
      Provider<GetLegacyCustomerDetailsUseCase> getCustomerDetailsUseCaseProvider,
      Provider<GetCustomerLeadsUseCase> getCustomerLeadsUseCaseProvider,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Straight pass-through in the same fifteen positions as the constructor.
    return new CustomerDetailsViewModel_Factory(permissionManagerProvider, settingsProvider, networkRepositoryProvider, getUserCredentialsUseCaseProvider, getBuyingSignalsEnabledUseCaseProvider, getAllLeadVehiclesUseCaseProvider, startShowroomVisitUseCaseProvider, getPhoneNumberConsentUseCaseProvider, getPhoneValidationWithTwilioUseCaseProvider, getPhoneNumberValidationUseCaseProvider, getCustomerDetailsUseCaseProvider, getCustomerLeadsUseCaseProvider, getCustomerLeadBatchListUseCaseProvider, remoteConfigManagerProvider, dispatcherProvider);
  }

  /**
   * Static path that skips the providers entirely and takes finished objects. get() delegates here
   * too, so both routes build the view model the same way.
   */
  public static CustomerDetailsViewModel newInstance(PermissionManager permissionManager,
      SharedPreferencesSettings settings,
      NetworkRepository networkRepository,
      GetUserCredentialsUseCase getUserCredentialsUseCase,
      GetBuyingSignalsEnabledUseCase getBuyingSignalsEnabledUseCase,
      GetAllLeadVehiclesUseCase getAllLeadVehiclesUseCase,
      StartShowroomVisitUseCase startShowroomVisitUseCase,
      GetPhoneNumberConsentUseCase getPhoneNumberConsentUseCase,
      GetPhoneValidationWithTwilioUseCase getPhoneValidationWithTwilioUseCase,
      GetPhoneNumberValidationUseCase getPhoneNumberValidationUseCase,
      GetLegacyCustomerDetailsUseCase getCustomerDetailsUseCase,
      GetCustomerLeadsUseCase getCustomerLeadsUseCase,
      GetCustomerLeadBatchListUseCase getCustomerLeadBatchListUseCase,
      RemoteConfigManager remoteConfigManager,
      CoroutineDispatcher dispatcher) {
    // Positional call into the view model's constructor. Adding, removing or reordering a
    // dependency there requires the same change here, in this method's parameters, in get(), in
    // both create overloads, in the constructor and in the fields.
    return new CustomerDetailsViewModel(permissionManager, settings, networkRepository, getUserCredentialsUseCase, getBuyingSignalsEnabledUseCase, getAllLeadVehiclesUseCase, startShowroomVisitUseCase, getPhoneNumberConsentUseCase, getPhoneValidationWithTwilioUseCase, getPhoneNumberValidationUseCase, getCustomerDetailsUseCase, getCustomerLeadsUseCase, getCustomerLeadBatchListUseCase, remoteConfigManager, dispatcher);
  }
}
