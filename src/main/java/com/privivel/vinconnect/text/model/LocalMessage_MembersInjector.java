/*
 * Fills the settings field of a LocalMessage that already exists, as a Dagger MembersInjector: the
 * single stored provider is asked for a value on each injectMembers call, and the static
 * injectSettings writes that value into the message's field directly.
 */
package com.privivel.vinconnect.text.model;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocalMessage_MembersInjector implements MembersInjector<LocalMessage> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public LocalMessage_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<LocalMessage> create(
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new LocalMessage_MembersInjector(settingsProvider);
  }

  public static MembersInjector<LocalMessage> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new LocalMessage_MembersInjector(
        Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(LocalMessage instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(LocalMessage instance, SharedPreferencesSettings settings) {
    // A plain field write with no null check, so the settings field must be visible from this
    // package, and a null from the provider is stored as is.
    instance.settings = settings;
  }
}
