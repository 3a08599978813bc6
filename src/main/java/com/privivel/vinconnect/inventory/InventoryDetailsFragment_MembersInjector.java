/*
 * Fills the injected fields of an InventoryDetailsFragment for Dagger. It keeps four providers
 * from construction, and injectMembers takes one value from each. The settings and network
 * repository declared on the base fragment are set through BaseFragment_MembersInjector, followed
 * by the fragment's own view-model factory and permission manager. Both create overloads yield the
 * same injector; the javax.inject form first adapts each provider with Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.inventory;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InventoryDetailsFragment_MembersInjector implements MembersInjector<InventoryDetailsFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public InventoryDetailsFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<InventoryDetailsFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new InventoryDetailsFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider, permissionManagerProvider);
  }

  /**
   * Lets callers that hold javax.inject providers build the injector; after wrapping, the four
   * providers reach the constructor in the same order as in the other overload.
   */
  public static MembersInjector<InventoryDetailsFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    return new InventoryDetailsFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider), Providers.asDaggerProvider(permissionManagerProvider));
  }

  @Override
  public void injectMembers(InventoryDetailsFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * Static so a single field can be set without building an injector, in the same way
   * BaseFragment_MembersInjector's setters are used above.
   */
  public static void injectViewModelFactory(InventoryDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct field write; the fragment's permissionManager field must be reachable from this package
   * for this to compile.
   */
  public static void injectPermissionManager(InventoryDetailsFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
