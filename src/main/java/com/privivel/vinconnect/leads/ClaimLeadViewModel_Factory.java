/*
 * Creates ClaimLeadViewModel objects for Dagger from a network repository provider and a settings
 * provider. get() resolves both providers on every call and passes them to newInstance, so each
 * call constructs a new view model.
 */
package com.privivel.vinconnect.leads;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClaimLeadViewModel_Factory implements Factory<ClaimLeadViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  public ClaimLeadViewModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ClaimLeadViewModel get() {
    // No caching happens here; any scoping has to come from the providers themselves.
    return newInstance(networkRepositoryProvider.get(), settingsProvider.get());
  }

  public static ClaimLeadViewModel_Factory create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider, so the factory only
    // stores Dagger providers.
    return new ClaimLeadViewModel_Factory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(settingsProvider));
  }

  public static ClaimLeadViewModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new ClaimLeadViewModel_Factory(networkRepositoryProvider, settingsProvider);
  }

  /**
   * Argument order matches the constructor: network repository first, then settings.
   */
  public static ClaimLeadViewModel newInstance(NetworkRepository networkRepository,
      SharedPreferencesSettings settings) {
    return new ClaimLeadViewModel(networkRepository, settings);
  }
}
