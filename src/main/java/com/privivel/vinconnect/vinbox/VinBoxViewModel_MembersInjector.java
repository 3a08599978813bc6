/*
 * Sets the settings field on a VinBoxViewModel that already exists. injectMembers reads one
 * SharedPreferencesSettings from its provider and calls the static injectSettings.
 * VinBoxViewModel_Factory.get calls the same method right after constructing a view model, so both
 * paths end in the same field write.
 */
package com.privivel.vinconnect.vinbox;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VinBoxViewModel_MembersInjector implements MembersInjector<VinBoxViewModel> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public VinBoxViewModel_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<VinBoxViewModel> create(
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new VinBoxViewModel_MembersInjector(settingsProvider);
  }

  public static MembersInjector<VinBoxViewModel> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new VinBoxViewModel_MembersInjector(Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(VinBoxViewModel instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(VinBoxViewModel instance,
      SharedPreferencesSettings settings) {
    // Overwrites any value already in the field; a null argument is stored as is.
    instance.settings = settings;
  }
}
