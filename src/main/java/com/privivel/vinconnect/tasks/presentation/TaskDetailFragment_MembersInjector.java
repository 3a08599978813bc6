/*
 * Sets the injected fields of a TaskDetailFragment from four Dagger providers. The providers are
 * stored at construction. Each injectMembers call asks every provider for a value with get(). It
 * assigns the settings and network repository through BaseFragment_MembersInjector, then sets the
 * fragment's own back stack manager and view model factory. The static inject methods write the
 * fields directly, so they can also be called one at a time.
 */
package com.privivel.vinconnect.tasks.presentation;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.util.BackStackManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Fills the injected fields of TaskDetailFragment, both those declared on its base fragment and
 * its own.
 */
public final class TaskDetailFragment_MembersInjector implements MembersInjector<TaskDetailFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<BackStackManager> backStackManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Keeps the providers without calling them; values are fetched only in injectMembers.
   */
  public TaskDetailFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.backStackManagerProvider = backStackManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaskDetailFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TaskDetailFragment_MembersInjector(settingsProvider, networkRepositoryProvider, backStackManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Works like the other create, but first wraps each javax.inject.Provider with
   * Providers.asDaggerProvider, so both provider types build the same injector.
   */
  public static MembersInjector<TaskDetailFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<BackStackManager> backStackManagerProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TaskDetailFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(backStackManagerProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(TaskDetailFragment instance) {
    // Base-class fields are set first, through the base injector's static methods, followed by the
    // fields declared on TaskDetailFragment.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectBackStackManager(instance, backStackManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectBackStackManager(TaskDetailFragment instance,
      BackStackManager backStackManager) {
    // A plain field write, so the field must stay reachable from this package; each call
    // overwrites it.
    instance.backStackManager = backStackManager;
  }

  public static void injectViewModelFactory(TaskDetailFragment instance,
      ViewModelFactory viewModelFactory) {
    // Like injectBackStackManager, it has no null check, so a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
