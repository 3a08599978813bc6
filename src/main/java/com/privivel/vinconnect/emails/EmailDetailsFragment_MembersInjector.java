/*
 * Fills the injected fields of an EmailDetailsFragment for Dagger, using three providers held
 * since construction. injectMembers first sets the two fields declared on the base fragment
 * through BaseFragment_MembersInjector, then the fragment's own back-stack manager, so inherited
 * state is in place before the subclass's. Either create overload builds the injector; the
 * javax.inject one first wraps each provider with Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.emails;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.util.BackStackManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EmailDetailsFragment_MembersInjector implements MembersInjector<EmailDetailsFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<BackStackManager> backStackManagerProvider;

  public EmailDetailsFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.backStackManagerProvider = backStackManagerProvider;
  }

  public static MembersInjector<EmailDetailsFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider) {
    return new EmailDetailsFragment_MembersInjector(settingsProvider, networkRepositoryProvider, backStackManagerProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each to the Dagger provider type, so callers holding
   * either kind end up with the same injector.
   */
  public static MembersInjector<EmailDetailsFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<BackStackManager> backStackManagerProvider) {
    return new EmailDetailsFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(backStackManagerProvider));
  }

  @Override
  public void injectMembers(EmailDetailsFragment instance) {
    // Each get() asks its provider again on every injection; whether the same object comes back
    // depends on how the binding is scoped.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectBackStackManager(instance, backStackManagerProvider.get());
  }

  /**
   * Static so another injector can set this one field without an instance of this class; it writes
   * the field directly, so that field must be reachable from this package.
   */
  public static void injectBackStackManager(EmailDetailsFragment instance,
      BackStackManager backStackManager) {
    instance.backStackManager = backStackManager;
  }
}
