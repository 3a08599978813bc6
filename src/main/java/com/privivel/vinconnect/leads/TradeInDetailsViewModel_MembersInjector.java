/*
 * Sets the single injectable field of a TradeInDetailsViewModel, its permission manager.
 * injectMembers reads the stored provider and passes the value to the static
 * injectPermissionManager, which TradeInDetailsViewModel_Factory also calls directly after
 * construction.
 */
package com.privivel.vinconnect.leads;

import com.privivel.vinconnect.core.PermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TradeInDetailsViewModel_MembersInjector implements MembersInjector<TradeInDetailsViewModel> {
  private final Provider<PermissionManager> permissionManagerProvider;

  public TradeInDetailsViewModel_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<TradeInDetailsViewModel> create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new TradeInDetailsViewModel_MembersInjector(permissionManagerProvider);
  }

  public static MembersInjector<TradeInDetailsViewModel> create(
      javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    return new TradeInDetailsViewModel_MembersInjector(Providers.asDaggerProvider(permissionManagerProvider));
  }

  // Each call reads the provider again, so injecting one view model twice replaces its permission
  // manager.
  @Override
  public void injectMembers(TradeInDetailsViewModel instance) {
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  // A direct write with no check. The field must not be private for this package-level access to
  // compile.
  public static void injectPermissionManager(TradeInDetailsViewModel instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
