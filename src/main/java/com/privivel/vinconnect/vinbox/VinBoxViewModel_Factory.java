/*
 * Creates VinBoxViewModel instances for Dagger in two steps. The no-argument constructor runs
 * first, and then the settings field is set through
 * VinBoxViewModel_MembersInjector.injectSettings. A SharedPreferencesSettings value is taken from
 * the provider once per get call.
 */
package com.privivel.vinconnect.vinbox;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VinBoxViewModel_Factory implements Factory<VinBoxViewModel> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public VinBoxViewModel_Factory(Provider<SharedPreferencesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VinBoxViewModel get() {
    VinBoxViewModel instance = newInstance();
    // Runs after construction, so code in the constructor cannot see the settings this factory
    // supplies.
    VinBoxViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static VinBoxViewModel_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new VinBoxViewModel_Factory(Providers.asDaggerProvider(settingsProvider));
  }

  public static VinBoxViewModel_Factory create(
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new VinBoxViewModel_Factory(settingsProvider);
  }

  public static VinBoxViewModel newInstance() {
    return new VinBoxViewModel();
  }
}
