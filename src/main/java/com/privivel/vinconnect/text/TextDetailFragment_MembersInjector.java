/*
 * Sets the five injected fields of a TextDetailFragment from Dagger providers held since
 * construction. Each injectMembers call takes one value from every provider. The settings and
 * network repository go through BaseFragment_MembersInjector; then the fragment's own view model
 * factory, release logger and back stack manager are written directly. Both create overloads give
 * the same injector; the one taking javax.inject providers wraps them with
 * Providers.asDaggerProvider first. The static inject methods can also set one field at a time.
 */
package com.privivel.vinconnect.text;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.util.BackStackManager;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injects a TextDetailFragment with the base-fragment settings and repository, plus its view model
 * factory, release logger and back stack manager.
 */
public final class TextDetailFragment_MembersInjector implements MembersInjector<TextDetailFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ReleaseLogger> releaseLoggerProvider;

  private final Provider<BackStackManager> backStackManagerProvider;

  /**
   * The parameter order decides which provider feeds which field, and both create overloads pass
   * the providers on in this same order.
   */
  public TextDetailFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<BackStackManager> backStackManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.releaseLoggerProvider = releaseLoggerProvider;
    this.backStackManagerProvider = backStackManagerProvider;
  }

  public static MembersInjector<TextDetailFragment> create(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<BackStackManager> backStackManagerProvider) {
    // A plain constructor call; no provider is invoked here.
    return new TextDetailFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider, releaseLoggerProvider, backStackManagerProvider);
  }

  /**
   * For callers that hold javax.inject.Provider values.
   */
  public static MembersInjector<TextDetailFragment> create(javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider,
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider,
      javax.inject.Provider<BackStackManager> backStackManagerProvider) {
    return new TextDetailFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider), Providers.asDaggerProvider(releaseLoggerProvider), Providers.asDaggerProvider(backStackManagerProvider));
  }

  @Override
  public void injectMembers(TextDetailFragment instance) {
    // Base-class fields come first, through the base injector's static methods; the fragment's own
    // three follow in the order the providers are declared.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectReleaseLogger(instance, releaseLoggerProvider.get());
    injectBackStackManager(instance, backStackManagerProvider.get());
  }

  /**
   * Each of these setters writes one field as given, with no null check, so the fields must be
   * reachable from this package.
   */
  public static void injectViewModelFactory(TextDetailFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectReleaseLogger(TextDetailFragment instance, ReleaseLogger releaseLogger) {
    instance.releaseLogger = releaseLogger;
  }

  /**
   * Unlike in TaskDetailFragment_MembersInjector, the back stack manager is set last here.
   */
  public static void injectBackStackManager(TextDetailFragment instance, BackStackManager backStackManager) {
    instance.backStackManager = backStackManager;
  }
}
