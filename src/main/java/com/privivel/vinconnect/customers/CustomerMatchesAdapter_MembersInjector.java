/*
 * Sets a CustomerMatchesAdapter's networkRepository, settings and permissionManager fields from
 * three providers. Either create overload builds the injector, wrapping javax.inject providers
 * with Providers.asDaggerProvider where needed. injectMembers reads each provider once per call
 * and passes the values to the public static setters, which can also be called on their own.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerMatchesAdapter_MembersInjector implements MembersInjector<CustomerMatchesAdapter> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * Unlike the CustomerAdapter injector, this one takes the network repository first, then
   * settings, then the permission manager, so positional calls must follow this order.
   */
  public CustomerMatchesAdapter_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<CustomerMatchesAdapter> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new CustomerMatchesAdapter_MembersInjector(networkRepositoryProvider, settingsProvider, permissionManagerProvider);
  }

  /**
   * Wraps each javax.inject provider so the stored fields keep the dagger.internal.Provider type.
   */
  public static MembersInjector<CustomerMatchesAdapter> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    return new CustomerMatchesAdapter_MembersInjector(
            Providers.asDaggerProvider(networkRepositoryProvider),
            Providers.asDaggerProvider(settingsProvider),
            Providers.asDaggerProvider(permissionManagerProvider));
  }

  /**
   * Every call asks the providers again, so two injected adapters each get whatever the providers
   * return at that time, whether shared or new depending on how the providers are bound.
   */
  @Override
  public void injectMembers(CustomerMatchesAdapter instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectNetworkRepository(CustomerMatchesAdapter instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectSettings(CustomerMatchesAdapter instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  /**
   * These direct field writes require the adapter's fields to be non-private.
   */
  public static void injectPermissionManager(CustomerMatchesAdapter instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
