/*
 * Builds CustomerAddSearchViewModel instances in two steps: three dependencies go through the
 * constructor, then two more are written into fields by the static setters of
 * CustomerAddSearchViewModel_MembersInjector. The five providers are captured once at
 * construction. Each get() call asks all of them again and returns a new view model, so nothing is
 * cached here. newInstance performs only the constructor step and leaves the two injected fields
 * unset.
 */
package com.privivel.vinconnect.customers.add;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.usecase.GetCurrentUserId;
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId;
import com.privivel.vinconnect.leads.usecase.SetSalesAssignment;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerAddSearchViewModel_Factory implements Factory<CustomerAddSearchViewModel> {
  private final Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider;

  private final Provider<GetCurrentUserId> getCurrentUserIdProvider;

  private final Provider<SetSalesAssignment> setSalesAssignmentProvider;

  /**
   * The last two providers serve field injection rather than the constructor.
   */
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public CustomerAddSearchViewModel_Factory(
      Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      Provider<GetCurrentUserId> getCurrentUserIdProvider,
      Provider<SetSalesAssignment> setSalesAssignmentProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.getCrmUsersByDealerIdProvider = getCrmUsersByDealerIdProvider;
    this.getCurrentUserIdProvider = getCurrentUserIdProvider;
    this.setSalesAssignmentProvider = setSalesAssignmentProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public CustomerAddSearchViewModel get() {
    // The constructor runs before the two field writes below, so the view model's constructor and
    // field initializers see permissionManager and remoteConfigManager not yet injected and must
    // not use them.
    CustomerAddSearchViewModel instance = newInstance(getCrmUsersByDealerIdProvider.get(), getCurrentUserIdProvider.get(), setSalesAssignmentProvider.get());
    CustomerAddSearchViewModel_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    CustomerAddSearchViewModel_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    return instance;
  }

  /**
   * javax.inject overload; it wraps each provider and otherwise yields the same factory as the
   * other create method.
   */
  public static CustomerAddSearchViewModel_Factory create(
      javax.inject.Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      javax.inject.Provider<GetCurrentUserId> getCurrentUserIdProvider,
      javax.inject.Provider<SetSalesAssignment> setSalesAssignmentProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new CustomerAddSearchViewModel_Factory(Providers.asDaggerProvider(getCrmUsersByDealerIdProvider), Providers.asDaggerProvider(getCurrentUserIdProvider), Providers.asDaggerProvider(setSalesAssignmentProvider), Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  public static CustomerAddSearchViewModel_Factory create(
      Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      Provider<GetCurrentUserId> getCurrentUserIdProvider,
      Provider<SetSalesAssignment> setSalesAssignmentProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new CustomerAddSearchViewModel_Factory(getCrmUsersByDealerIdProvider, getCurrentUserIdProvider, setSalesAssignmentProvider, permissionManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * Calls only the constructor; a caller using this directly must set the two injected fields
   * itself, for example through the MembersInjector's static setters.
   */
  public static CustomerAddSearchViewModel newInstance(
      GetCrmUsersByDealerId getCrmUsersByDealerId, GetCurrentUserId getCurrentUserId,
      SetSalesAssignment setSalesAssignment) {
    return new CustomerAddSearchViewModel(getCrmUsersByDealerId, getCurrentUserId, setSalesAssignment);
  }
}
