/*
 * Fills the four dependency fields of a CustomerUploadActivity that already exists, under Dagger's
 * MembersInjector contract. The four providers are stored at construction, and either create
 * overload can build the injector. injectMembers takes one value from each provider in a fixed
 * order and hands it to a static setter that writes the matching field. The static setters can
 * also be called on their own with values obtained elsewhere.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerUploadActivity_MembersInjector implements MembersInjector<CustomerUploadActivity> {
  /**
   * Providers are stored rather than resolved values, so nothing is requested until injectMembers
   * runs, and every injectMembers call asks each provider again.
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DLScannerHelper> dlScannerHelperProvider;

  /**
   * This provider of UpdateLeadCoBuyerUseCase feeds the field named addCoBuyerUseCase; it is the
   * type, not the name, that links them.
   */
  private final Provider<UpdateLeadCoBuyerUseCase> addCoBuyerUseCaseProvider;

  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  public CustomerUploadActivity_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<UpdateLeadCoBuyerUseCase> addCoBuyerUseCaseProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.dlScannerHelperProvider = dlScannerHelperProvider;
    this.addCoBuyerUseCaseProvider = addCoBuyerUseCaseProvider;
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
  }

  public static MembersInjector<CustomerUploadActivity> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<UpdateLeadCoBuyerUseCase> addCoBuyerUseCaseProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new CustomerUploadActivity_MembersInjector(networkRepositoryProvider, dlScannerHelperProvider, addCoBuyerUseCaseProvider, groundControlFlagEnabledUseCaseProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * constructor only ever stores Dagger's Provider type.
   */
  public static MembersInjector<CustomerUploadActivity> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<DLScannerHelper> dlScannerHelperProvider,
      javax.inject.Provider<UpdateLeadCoBuyerUseCase> addCoBuyerUseCaseProvider,
      javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new CustomerUploadActivity_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(dlScannerHelperProvider), Providers.asDaggerProvider(addCoBuyerUseCaseProvider), Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider));
  }

  @Override
  public void injectMembers(CustomerUploadActivity instance) {
    // Each get() runs in this order; if one throws, fields set by earlier lines stay set and the
    // later ones are not written.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectDlScannerHelper(instance, dlScannerHelperProvider.get());
    injectAddCoBuyerUseCase(instance, addCoBuyerUseCaseProvider.get());
    injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCaseProvider.get());
  }

  /**
   * Plain field write into the activity in the same package, with no null check, so a null
   * argument is stored as is.
   */
  public static void injectNetworkRepository(CustomerUploadActivity instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectDlScannerHelper(CustomerUploadActivity instance,
      DLScannerHelper dlScannerHelper) {
    instance.dlScannerHelper = dlScannerHelper;
  }

  public static void injectAddCoBuyerUseCase(CustomerUploadActivity instance,
      UpdateLeadCoBuyerUseCase addCoBuyerUseCase) {
    instance.addCoBuyerUseCase = addCoBuyerUseCase;
  }

  public static void injectGroundControlFlagEnabledUseCase(CustomerUploadActivity instance,
      GroundControlFlagEnabledUseCase groundControlFlagEnabledUseCase) {
    instance.groundControlFlagEnabledUseCase = groundControlFlagEnabledUseCase;
  }
}
