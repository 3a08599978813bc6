/*
 * Assigns the three field dependencies of a CustomerMatchesListViewModel: the permission manager,
 * the sales assignment users provider and the remote config manager. injectMembers pulls one value
 * from each held provider and hands it to the matching static setter.
 * CustomerMatchesListViewModel_Factory.get() calls the same static setters directly right after
 * construction, so a change to one field's injection here affects both paths.
 */
package com.privivel.vinconnect.customers.matches.presentation;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.customers.providers.SalesAssignmentUsersProvider;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerMatchesListViewModel_MembersInjector implements MembersInjector<CustomerMatchesListViewModel> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public CustomerMatchesListViewModel_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.salesAssignmentUsersProvider = salesAssignmentUsersProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  /**
   * Keeps the Dagger providers unchanged. The javax.inject overload below adapts each argument
   * with Providers.asDaggerProvider before building the same injector.
   */
  public static MembersInjector<CustomerMatchesListViewModel> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new CustomerMatchesListViewModel_MembersInjector(permissionManagerProvider, salesAssignmentUsersProvider, remoteConfigManagerProvider);
  }

  public static MembersInjector<CustomerMatchesListViewModel> create(
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new CustomerMatchesListViewModel_MembersInjector(Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(salesAssignmentUsersProvider), Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  @Override
  public void injectMembers(CustomerMatchesListViewModel instance) {
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectSalesAssignmentUsersProvider(instance, salesAssignmentUsersProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  public static void injectPermissionManager(CustomerMatchesListViewModel instance,
      PermissionManager permissionManager) {
    // Each setter writes its field directly with no null check, so these fields must not be
    // private, and a null from a provider is stored as is.
    instance.permissionManager = permissionManager;
  }

  public static void injectSalesAssignmentUsersProvider(CustomerMatchesListViewModel instance,
      SalesAssignmentUsersProvider salesAssignmentUsersProvider) {
    instance.salesAssignmentUsersProvider = salesAssignmentUsersProvider;
  }

  public static void injectRemoteConfigManager(CustomerMatchesListViewModel instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
