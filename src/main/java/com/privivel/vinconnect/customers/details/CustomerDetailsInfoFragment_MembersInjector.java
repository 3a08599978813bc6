/*
 * Supplies a CustomerDetailsInfoFragment with its back-stack manager, DLScannerHelper, server URL
 * source and view-model factory. Four providers are stored at construction. injectMembers draws
 * from them in that order and assigns each value through its own static setter, which writes the
 * fragment's field directly. The fragment can rely on these fields only after injectMembers has
 * returned.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.util.BackStackManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerDetailsInfoFragment: sets its @Inject fields (backStackManager, dlScannerHelper, serverUrlRepo, viewModelFactory).
 */
public final class CustomerDetailsInfoFragment_MembersInjector implements MembersInjector<CustomerDetailsInfoFragment> {
  private final Provider<BackStackManager> backStackManagerProvider;

  private final Provider<DLScannerHelper> dlScannerHelperProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Keeps the providers without calling them; values are fetched only when injectMembers runs.
   */
  public CustomerDetailsInfoFragment_MembersInjector(Provider<BackStackManager> backStackManagerProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.backStackManagerProvider = backStackManagerProvider;
    this.dlScannerHelperProvider = dlScannerHelperProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same effect as the constructor, exposed as a static entry point for dagger.internal.Provider
   * arguments.
   */
  public static MembersInjector<CustomerDetailsInfoFragment> create(Provider<BackStackManager> backStackManagerProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsInfoFragment_MembersInjector(backStackManagerProvider, dlScannerHelperProvider, serverUrlRepoProvider, viewModelFactoryProvider);
  }

  /**
   * Wraps every javax.inject.Provider with asDaggerProvider; the arguments keep the constructor's
   * order.
   */
  public static MembersInjector<CustomerDetailsInfoFragment> create(javax.inject.Provider<BackStackManager> backStackManagerProvider,
      javax.inject.Provider<DLScannerHelper> dlScannerHelperProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsInfoFragment_MembersInjector(Providers.asDaggerProvider(backStackManagerProvider), Providers.asDaggerProvider(dlScannerHelperProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerDetailsInfoFragment instance) {
    // Assignments run in field order, and each provider is asked just before its field is set, so
    // a throwing provider leaves the fields after it unset.
    injectBackStackManager(instance, backStackManagerProvider.get());
    injectDlScannerHelper(instance, dlScannerHelperProvider.get());
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public static setters let a single field be set or replaced without an injector instance or
   * the other providers.
   */
  public static void injectBackStackManager(CustomerDetailsInfoFragment instance, BackStackManager backStackManager) {
    instance.backStackManager = backStackManager;
  }

  /**
   * No validation: any DLScannerHelper passed in, null included, is stored as is.
   */
  public static void injectDlScannerHelper(CustomerDetailsInfoFragment instance, DLScannerHelper dlScannerHelper) {
    instance.dlScannerHelper = dlScannerHelper;
  }

  public static void injectServerUrlRepo(CustomerDetailsInfoFragment instance, ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  public static void injectViewModelFactory(CustomerDetailsInfoFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
