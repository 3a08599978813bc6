/*
 * Sets a CustomerAdapter's settings, networkRepository and permissionManager fields from three
 * providers. Either create overload builds the injector, and the javax.inject variant first wraps
 * each provider with Providers.asDaggerProvider. injectMembers reads every provider once per call
 * and hands the values to the static setters, which other code can also call on their own to set a
 * single field.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerAdapter_MembersInjector implements MembersInjector<CustomerAdapter> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public CustomerAdapter_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<CustomerAdapter> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new CustomerAdapter_MembersInjector(settingsProvider, networkRepositoryProvider, permissionManagerProvider);
  }

  public static MembersInjector<CustomerAdapter> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    return new CustomerAdapter_MembersInjector(
            Providers.asDaggerProvider(settingsProvider),
            Providers.asDaggerProvider(networkRepositoryProvider),
            Providers.asDaggerProvider(permissionManagerProvider));
  }

  /**
   * Each get happens during this call, in the order settings, network repository, permission
   * manager. The three assignments do not depend on one another, so this order matters only if a
   * provider's get has side effects.
   */
  @Override
  public void injectMembers(CustomerAdapter instance) {
    injectSettings(instance, settingsProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * Static, so a caller can set only the settings field without building an injector.
   */
  public static void injectSettings(CustomerAdapter instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectNetworkRepository(CustomerAdapter instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  /**
   * The adapter's permissionManager field must be non-private and in this package for this direct
   * assignment to compile.
   */
  public static void injectPermissionManager(CustomerAdapter instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
