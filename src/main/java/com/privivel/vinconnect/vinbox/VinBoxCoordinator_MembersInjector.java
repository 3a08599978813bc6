/*
 * Fills the settings field of a VinBoxCoordinator that already exists, rather than building one.
 * injectMembers pulls one SharedPreferencesSettings from the stored provider and delegates to the
 * static injectSettings, which can also be called on its own with a value in hand. Both create
 * overloads yield the same injector, with a javax.inject provider wrapped first.
 */
package com.privivel.vinconnect.vinbox;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VinBoxCoordinator_MembersInjector implements MembersInjector<VinBoxCoordinator> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public VinBoxCoordinator_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<VinBoxCoordinator> create(
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new VinBoxCoordinator_MembersInjector(settingsProvider);
  }

  public static MembersInjector<VinBoxCoordinator> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new VinBoxCoordinator_MembersInjector(Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(VinBoxCoordinator instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(VinBoxCoordinator instance,
      SharedPreferencesSettings settings) {
    // A plain field write that overwrites any value set before.
    instance.settings = settings;
  }
}
