/*
 * Produces TradeInDetailsViewModel instances. get() calls the no-argument constructor through
 * newInstance, then sets the permission manager through TradeInDetailsViewModel_MembersInjector,
 * reading the provider once per view model.
 */
package com.privivel.vinconnect.leads;

import com.privivel.vinconnect.core.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TradeInDetailsViewModel_Factory implements Factory<TradeInDetailsViewModel> {
  private final Provider<PermissionManager> permissionManagerProvider;

  public TradeInDetailsViewModel_Factory(Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public TradeInDetailsViewModel get() {
    // The permission manager is assigned only after construction, so the constructor itself runs
    // with that field not yet set.
    TradeInDetailsViewModel instance = newInstance();
    TradeInDetailsViewModel_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    return instance;
  }

  public static TradeInDetailsViewModel_Factory create(
      javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    // Adapts a javax.inject provider to the Dagger Provider type before storing it.
    return new TradeInDetailsViewModel_Factory(Providers.asDaggerProvider(permissionManagerProvider));
  }

  public static TradeInDetailsViewModel_Factory create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new TradeInDetailsViewModel_Factory(permissionManagerProvider);
  }

  public static TradeInDetailsViewModel newInstance() {
    return new TradeInDetailsViewModel();
  }
}
