/*
 * Sets the injected fields of a TemplateSelectFragment from three Dagger providers. Each
 * injectMembers call takes one value from each provider. It assigns the settings and network
 * repository through BaseFragment_MembersInjector, then sets the fragment's own Gson field. Both
 * create overloads build the same injector; the one taking javax.inject providers wraps them
 * first.
 */
package com.privivel.vinconnect.templates;

import com.google.gson.Gson;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injects a TemplateSelectFragment with the base-fragment settings and repository, plus Gson.
 */
public final class TemplateSelectFragment_MembersInjector implements MembersInjector<TemplateSelectFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public TemplateSelectFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TemplateSelectFragment> create(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new TemplateSelectFragment_MembersInjector(settingsProvider, networkRepositoryProvider, gsonProvider);
  }

  public static MembersInjector<TemplateSelectFragment> create(javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new TemplateSelectFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(TemplateSelectFragment instance) {
    // Settings and repository belong to the base fragment and are set through its injector; only
    // Gson is set by this class.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(TemplateSelectFragment instance, Gson gson) {
    // A direct field write, so the gson field must stay reachable from this package; the value is
    // stored as given, with no null check.
    instance.gson = gson;
  }
}
