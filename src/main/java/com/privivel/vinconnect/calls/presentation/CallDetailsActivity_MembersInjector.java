/*
 * Fills in the settings field of a CallDetailsActivity for Dagger: injectMembers takes one
 * SharedPreferencesSettings from the stored provider and passes it to injectSettings, which writes
 * the field directly.
 */
package com.privivel.vinconnect.calls.presentation;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallDetailsActivity_MembersInjector implements MembersInjector<CallDetailsActivity> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public CallDetailsActivity_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CallDetailsActivity> create(
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new CallDetailsActivity_MembersInjector(settingsProvider);
  }

  public static MembersInjector<CallDetailsActivity> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    // The javax.inject provider is wrapped first, because the constructor only accepts a Dagger
    // Provider.
    return new CallDetailsActivity_MembersInjector(Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(CallDetailsActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(CallDetailsActivity instance, SharedPreferencesSettings settings) {
    // A direct field write means the settings field must be reachable from this package, so it
    // cannot be private.
    instance.settings = settings;
  }
}
