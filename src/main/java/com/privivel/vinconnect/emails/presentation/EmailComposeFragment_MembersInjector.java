/*
 * Fills the four injected fields of an EmailComposeFragment for Dagger. The constructor stores one
 * provider per dependency. injectMembers pulls a value from each provider. It assigns the base
 * fragment's settings and network repository through BaseFragment_MembersInjector, then the
 * fragment's own back-stack manager and view-model factory. The two create overloads differ only
 * in provider type; the javax.inject form is wrapped with Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.emails.presentation;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.util.BackStackManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EmailComposeFragment_MembersInjector implements MembersInjector<EmailComposeFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<BackStackManager> backStackManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EmailComposeFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.backStackManagerProvider = backStackManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmailComposeFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EmailComposeFragment_MembersInjector(settingsProvider, networkRepositoryProvider, backStackManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Wraps each javax.inject provider in the Dagger type before calling the constructor, keeping
   * the same parameter order as the other overload.
   */
  public static MembersInjector<EmailComposeFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<BackStackManager> backStackManagerProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EmailComposeFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(backStackManagerProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(EmailComposeFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectBackStackManager(instance, backStackManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Kept static and public so the value can be assigned without an injector instance, for example
   * by a subclass's injector, just as this class calls BaseFragment_MembersInjector.
   */
  public static void injectBackStackManager(EmailComposeFragment instance,
      BackStackManager backStackManager) {
    instance.backStackManager = backStackManager;
  }

  /**
   * Writes the view-model factory straight into the fragment field, replacing any earlier value.
   */
  public static void injectViewModelFactory(EmailComposeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
