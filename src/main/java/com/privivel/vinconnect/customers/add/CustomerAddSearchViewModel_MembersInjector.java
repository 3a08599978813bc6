/*
 * Writes permissionManager and remoteConfigManager into a CustomerAddSearchViewModel after it has
 * been built. injectMembers reads both providers in order and delegates to the static setters. The
 * view model factory calls those setters directly instead of creating this injector.
 */
package com.privivel.vinconnect.customers.add;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerAddSearchViewModel_MembersInjector implements MembersInjector<CustomerAddSearchViewModel> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public CustomerAddSearchViewModel_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<CustomerAddSearchViewModel> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new CustomerAddSearchViewModel_MembersInjector(permissionManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * javax.inject variant; each provider is wrapped so the stored fields keep Dagger's Provider
   * type.
   */
  public static MembersInjector<CustomerAddSearchViewModel> create(
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new CustomerAddSearchViewModel_MembersInjector(Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  @Override
  public void injectMembers(CustomerAddSearchViewModel instance) {
    // The permission manager is set first; if its provider throws, remoteConfigManager is left
    // untouched.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  public static void injectPermissionManager(CustomerAddSearchViewModel instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * Plain field assignment with no null check, so a null value replaces any earlier one.
   */
  public static void injectRemoteConfigManager(CustomerAddSearchViewModel instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
