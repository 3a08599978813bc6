/*
 * Fills a CustomerEditFragment's fields: settings and networkRepository, which it shares with
 * BaseFragment, plus its own dlScannerHelper and viewModelFactory. The four providers come in
 * through the constructor or either create overload, and javax.inject providers are wrapped by
 * Providers.asDaggerProvider. injectMembers pulls one value from every provider. It sets the
 * inherited fields through BaseFragment_MembersInjector's static setters before its own two, so
 * the base-class injection logic lives in one place.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerEditFragment_MembersInjector implements MembersInjector<CustomerEditFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DLScannerHelper> dlScannerHelperProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerEditFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.dlScannerHelperProvider = dlScannerHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerEditFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerEditFragment_MembersInjector(settingsProvider, networkRepositoryProvider, dlScannerHelperProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<CustomerEditFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<DLScannerHelper> dlScannerHelperProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerEditFragment_MembersInjector(
            Providers.asDaggerProvider(settingsProvider),
            Providers.asDaggerProvider(networkRepositoryProvider),
            Providers.asDaggerProvider(dlScannerHelperProvider),
            Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  /**
   * Sets base fields first, then subclass fields, and assigns all four before returning.
   */
  @Override
  public void injectMembers(CustomerEditFragment instance) {
    // Calls the base injector's setter instead of writing the field here, so any change to how
    // BaseFragment fields are injected also applies to this subclass.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectDlScannerHelper(instance, dlScannerHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller can set only the scanner helper without building an injector.
   */
  public static void injectDlScannerHelper(CustomerEditFragment instance,
      DLScannerHelper dlScannerHelper) {
    instance.dlScannerHelper = dlScannerHelper;
  }

  /**
   * Writes the field directly, so viewModelFactory must be non-private for this to compile.
   */
  public static void injectViewModelFactory(CustomerEditFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
