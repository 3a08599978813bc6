/*
 * Fills a CustomerListFragment's inherited settings and networkRepository fields and its own
 * viewModelFactory and permissionManager fields. The four providers arrive through the constructor
 * or a create overload, and the javax.inject overload wraps each one with
 * Providers.asDaggerProvider. Each injectMembers call invokes every provider's get once. The
 * inherited fields are set through BaseFragment_MembersInjector's static setters and the rest
 * through this class's own setters, in that order.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerListFragment_MembersInjector implements MembersInjector<CustomerListFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * Keeps the providers rather than their values, so each later injection asks them again.
   */
  public CustomerListFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<CustomerListFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new CustomerListFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider, permissionManagerProvider);
  }

  /**
   * Overload for javax.inject providers; once wrapped, the resulting injector behaves the same as
   * one built by the other create.
   */
  public static MembersInjector<CustomerListFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    return new CustomerListFragment_MembersInjector(
            Providers.asDaggerProvider(settingsProvider),
            Providers.asDaggerProvider(networkRepositoryProvider),
            Providers.asDaggerProvider(viewModelFactoryProvider),
            Providers.asDaggerProvider(permissionManagerProvider));
  }

  @Override
  public void injectMembers(CustomerListFragment instance) {
    // Delegating to the base injector means the two inherited fields are set the same way as for
    // any other BaseFragment.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * Public and static, so a caller can assign just this field without a full injection.
   */
  public static void injectViewModelFactory(CustomerListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPermissionManager(CustomerListFragment instance,
      PermissionManager permissionManager) {
    // The direct assignment requires permissionManager to be reachable from this package.
    instance.permissionManager = permissionManager;
  }
}
