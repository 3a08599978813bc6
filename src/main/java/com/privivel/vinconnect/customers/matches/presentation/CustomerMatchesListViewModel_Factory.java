/*
 * Builds a CustomerMatchesListViewModel in two steps. First, six use cases are passed to its
 * constructor through newInstance. Then the permission manager, the sales assignment users
 * provider and the remote config manager are assigned as fields through the static setters of
 * CustomerMatchesListViewModel_MembersInjector. The nine providers are held for the factory's
 * lifetime and queried only inside get(), so each get() call produces a new view model with values
 * freshly requested from every provider. Both create overloads lead to the same constructor; the
 * javax.inject one first wraps each argument with Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.customers.matches.presentation;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.usecase.GetCurrentUserId;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;
import com.privivel.vinconnect.customers.domain.usecase.GetUserListByPageNumber;
import com.privivel.vinconnect.customers.domain.usecase.GetUserMatches;
import com.privivel.vinconnect.customers.providers.SalesAssignmentUsersProvider;
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId;
import com.privivel.vinconnect.leads.usecase.SetSalesAssignment;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerMatchesListViewModel_Factory implements Factory<CustomerMatchesListViewModel> {
  /**
   * There are nine providers, one per dependency. The first six feed the constructor and the last
   * three feed field injection, matching the order used in get().
   */
  private final Provider<GetUserListByPageNumber> getUserListByPageNumberProvider;

  private final Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider;

  private final Provider<SetSalesAssignment> setSalesAssignmentProvider;

  private final Provider<GetCurrentUserId> getCurrentUserIdProvider;

  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  private final Provider<GetUserMatches> getUserMatchesProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs. The
   * parameters are positional and must stay in the same order as in both create overloads.
   */
  public CustomerMatchesListViewModel_Factory(
      Provider<GetUserListByPageNumber> getUserListByPageNumberProvider,
      Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      Provider<SetSalesAssignment> setSalesAssignmentProvider,
      Provider<GetCurrentUserId> getCurrentUserIdProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider,
      Provider<GetUserMatches> getUserMatchesProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.getUserListByPageNumberProvider = getUserListByPageNumberProvider;
    this.getCrmUsersByDealerIdProvider = getCrmUsersByDealerIdProvider;
    this.setSalesAssignmentProvider = setSalesAssignmentProvider;
    this.getCurrentUserIdProvider = getCurrentUserIdProvider;
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
    this.getUserMatchesProvider = getUserMatchesProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.salesAssignmentUsersProvider = salesAssignmentUsersProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public CustomerMatchesListViewModel get() {
    // The constructor arguments are resolved first, so the constructor runs before any of the
    // three injected fields below are assigned. Code run by the constructor therefore cannot rely
    // on those fields.
    CustomerMatchesListViewModel instance = newInstance(getUserListByPageNumberProvider.get(), getCrmUsersByDealerIdProvider.get(), setSalesAssignmentProvider.get(), getCurrentUserIdProvider.get(), groundControlFlagEnabledUseCaseProvider.get(), getUserMatchesProvider.get());
    // Field injection reuses the members injector's static setters rather than creating an
    // injector. It writes the permission manager, then the sales assignment users provider, then
    // the remote config manager.
    CustomerMatchesListViewModel_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    CustomerMatchesListViewModel_MembersInjector.injectSalesAssignmentUsersProvider(instance, salesAssignmentUsersProvider.get());
    CustomerMatchesListViewModel_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    // The instance is not cached here, so two calls to get() return two distinct view models.
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so callers
   * holding either provider type can build the factory.
   */
  public static CustomerMatchesListViewModel_Factory create(
      javax.inject.Provider<GetUserListByPageNumber> getUserListByPageNumberProvider,
      javax.inject.Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      javax.inject.Provider<SetSalesAssignment> setSalesAssignmentProvider,
      javax.inject.Provider<GetCurrentUserId> getCurrentUserIdProvider,
      javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider,
      javax.inject.Provider<GetUserMatches> getUserMatchesProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new CustomerMatchesListViewModel_Factory(Providers.asDaggerProvider(getUserListByPageNumberProvider), Providers.asDaggerProvider(getCrmUsersByDealerIdProvider), Providers.asDaggerProvider(setSalesAssignmentProvider), Providers.asDaggerProvider(getCurrentUserIdProvider), Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider), Providers.asDaggerProvider(getUserMatchesProvider), Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(salesAssignmentUsersProvider), Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  /**
   * Takes Dagger providers as they are and passes them straight to the constructor in the same
   * order.
   */
  public static CustomerMatchesListViewModel_Factory create(
      Provider<GetUserListByPageNumber> getUserListByPageNumberProvider,
      Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      Provider<SetSalesAssignment> setSalesAssignmentProvider,
      Provider<GetCurrentUserId> getCurrentUserIdProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider,
      Provider<GetUserMatches> getUserMatchesProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new CustomerMatchesListViewModel_Factory(getUserListByPageNumberProvider, getCrmUsersByDealerIdProvider, setSalesAssignmentProvider, getCurrentUserIdProvider, groundControlFlagEnabledUseCaseProvider, getUserMatchesProvider, permissionManagerProvider, salesAssignmentUsersProvider, remoteConfigManagerProvider);
  }

  /**
   * Constructs the view model from dependencies that are already resolved and performs no field
   * injection. A view model made only through this method leaves permissionManager,
   * salesAssignmentUsersProvider and remoteConfigManager unassigned until the members injector
   * runs.
   */
  public static CustomerMatchesListViewModel newInstance(
      GetUserListByPageNumber getUserListByPageNumber,
      GetCrmUsersByDealerId getCrmUsersByDealerId, SetSalesAssignment setSalesAssignment,
      GetCurrentUserId getCurrentUserId,
      GroundControlFlagEnabledUseCase groundControlFlagEnabledUseCase,
      GetUserMatches getUserMatches) {
    return new CustomerMatchesListViewModel(getUserListByPageNumber, getCrmUsersByDealerId, setSalesAssignment, getCurrentUserId, groundControlFlagEnabledUseCase, getUserMatches);
  }
}
