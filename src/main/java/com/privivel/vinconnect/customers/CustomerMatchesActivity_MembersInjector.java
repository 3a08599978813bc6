/*
 * Fills a CustomerMatchesActivity's fields from five providers. Four of them (network repository,
 * scanner helper, co-buyer use case and flag use case) are set through
 * CustomerUploadActivity_MembersInjector's static setters, so that class's code writes those
 * fields. Only settings is set by this class. As with the other injectors, either create overload
 * builds it, the javax.inject overload wraps each provider with Providers.asDaggerProvider, and
 * injectMembers reads every provider once per call.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerMatchesActivity_MembersInjector implements MembersInjector<CustomerMatchesActivity> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DLScannerHelper> dlScannerHelperProvider;

  /**
   * Holds an UpdateLeadCoBuyerUseCase provider under the name addCoBuyerUseCaseProvider; its value
   * is passed to injectAddCoBuyerUseCase.
   */
  private final Provider<UpdateLeadCoBuyerUseCase> addCoBuyerUseCaseProvider;

  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  /**
   * Parameter order is network repository, scanner helper, co-buyer use case, flag use case,
   * settings. This differs from the injectors in this package that put settings first, so
   * positional calls must follow this signature.
   */
  public CustomerMatchesActivity_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<UpdateLeadCoBuyerUseCase> addCoBuyerUseCaseProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.dlScannerHelperProvider = dlScannerHelperProvider;
    this.addCoBuyerUseCaseProvider = addCoBuyerUseCaseProvider;
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CustomerMatchesActivity> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<UpdateLeadCoBuyerUseCase> addCoBuyerUseCaseProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new CustomerMatchesActivity_MembersInjector(networkRepositoryProvider, dlScannerHelperProvider, addCoBuyerUseCaseProvider, groundControlFlagEnabledUseCaseProvider, settingsProvider);
  }

  public static MembersInjector<CustomerMatchesActivity> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<DLScannerHelper> dlScannerHelperProvider,
      javax.inject.Provider<UpdateLeadCoBuyerUseCase> addCoBuyerUseCaseProvider,
      javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new CustomerMatchesActivity_MembersInjector(
            Providers.asDaggerProvider(networkRepositoryProvider),
            Providers.asDaggerProvider(dlScannerHelperProvider),
            Providers.asDaggerProvider(addCoBuyerUseCaseProvider),
            Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider),
            Providers.asDaggerProvider(settingsProvider));
  }

  /**
   * The four delegated setters run before settings is assigned. Every assignment is independent,
   * so none relies on another field already being set.
   */
  @Override
  public void injectMembers(CustomerMatchesActivity instance) {
    // Because CustomerUploadActivity_MembersInjector's setter accepts this instance, any change to
    // how that class injects this field also affects this activity.
    CustomerUploadActivity_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    CustomerUploadActivity_MembersInjector.injectDlScannerHelper(instance, dlScannerHelperProvider.get());
    CustomerUploadActivity_MembersInjector.injectAddCoBuyerUseCase(instance, addCoBuyerUseCaseProvider.get());
    CustomerUploadActivity_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCaseProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * The only setter this class defines; it writes the settings field directly, so that field must
   * be visible from this package.
   */
  public static void injectSettings(CustomerMatchesActivity instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }
}
