/*
 * Equips a CustomerDetailsTabActivity with six collaborators: network repository,
 * shared-preference settings, permission manager, secure credential storage, back-stack manager
 * and the GroundControl flag use case. Each has its own provider captured at construction.
 * injectMembers asks them in that order and passes each value to a static setter that assigns the
 * activity's field directly. The activity must not read these fields until injectMembers returns,
 * and nothing here checks values for null.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;
import com.privivel.vinconnect.util.BackStackManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerDetailsTabActivity: sets its @Inject fields (networkRepo, settings, permissionManager, credentials, backStackManager, groundControlFlagEnabledUseCase).
 */
public final class CustomerDetailsTabActivity_MembersInjector implements MembersInjector<CustomerDetailsTabActivity> {
  private final Provider<NetworkRepository> networkRepoProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SecureCredentialStorage> credentialsProvider;

  private final Provider<BackStackManager> backStackManagerProvider;

  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  /**
   * Only stores the six providers; none is called until injectMembers runs.
   */
  public CustomerDetailsTabActivity_MembersInjector(Provider<NetworkRepository> networkRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SecureCredentialStorage> credentialsProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    this.networkRepoProvider = networkRepoProvider;
    this.settingsProvider = settingsProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.credentialsProvider = credentialsProvider;
    this.backStackManagerProvider = backStackManagerProvider;
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
  }

  /**
   * Same effect as the constructor, exposed as a static entry point for dagger.internal.Provider
   * arguments.
   */
  public static MembersInjector<CustomerDetailsTabActivity> create(Provider<NetworkRepository> networkRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SecureCredentialStorage> credentialsProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new CustomerDetailsTabActivity_MembersInjector(networkRepoProvider, settingsProvider, permissionManagerProvider, credentialsProvider, backStackManagerProvider, groundControlFlagEnabledUseCaseProvider);
  }

  /**
   * Each javax.inject.Provider is wrapped with asDaggerProvider, and the order follows the
   * constructor. All six types differ, so swapping two arguments does not compile.
   */
  public static MembersInjector<CustomerDetailsTabActivity> create(javax.inject.Provider<NetworkRepository> networkRepoProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<SecureCredentialStorage> credentialsProvider,
      javax.inject.Provider<BackStackManager> backStackManagerProvider,
      javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new CustomerDetailsTabActivity_MembersInjector(Providers.asDaggerProvider(networkRepoProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(credentialsProvider), Providers.asDaggerProvider(backStackManagerProvider), Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider));
  }

  @Override
  public void injectMembers(CustomerDetailsTabActivity instance) {
    // A provider that throws stops injection at that point: fields before it stay set, and the
    // later ones, down to the flag use case, stay unset.
    injectNetworkRepo(instance, networkRepoProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectBackStackManager(instance, backStackManagerProvider.get());
    injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCaseProvider.get());
  }

  /**
   * Each static setter can be called alone to set or replace one field; all of them write fields
   * reachable from this package, without checks.
   */
  public static void injectNetworkRepo(CustomerDetailsTabActivity instance, NetworkRepository networkRepo) {
    instance.networkRepo = networkRepo;
  }

  public static void injectSettings(CustomerDetailsTabActivity instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectPermissionManager(CustomerDetailsTabActivity instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * Replaces the credential store reference; injecting twice keeps only the second value.
   */
  public static void injectCredentials(CustomerDetailsTabActivity instance, SecureCredentialStorage credentials) {
    instance.credentials = credentials;
  }

  public static void injectBackStackManager(CustomerDetailsTabActivity instance, BackStackManager backStackManager) {
    instance.backStackManager = backStackManager;
  }

  /**
   * Set last in injectMembers, so it is the first field left unset when any earlier provider
   * fails.
   */
  public static void injectGroundControlFlagEnabledUseCase(CustomerDetailsTabActivity instance, GroundControlFlagEnabledUseCase groundControlFlagEnabledUseCase) {
    instance.groundControlFlagEnabledUseCase = groundControlFlagEnabledUseCase;
  }
}
