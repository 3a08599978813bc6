package com.privivel.vinconnect.dealer.data.local;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DealerConfigurationLocalDataSourceImpl_Factory implements Factory<DealerConfigurationLocalDataSourceImpl> {
  private final Provider<SharedPreferencesSettings> sharedPreferencesSettingsProvider;

  public DealerConfigurationLocalDataSourceImpl_Factory(
      Provider<SharedPreferencesSettings> sharedPreferencesSettingsProvider) {
    this.sharedPreferencesSettingsProvider = sharedPreferencesSettingsProvider;
  }

  @Override
  public DealerConfigurationLocalDataSourceImpl get() {
    return newInstance(sharedPreferencesSettingsProvider.get());
  }

  public static DealerConfigurationLocalDataSourceImpl_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> sharedPreferencesSettingsProvider) {
    return new DealerConfigurationLocalDataSourceImpl_Factory(Providers.asDaggerProvider(sharedPreferencesSettingsProvider));
  }

  public static DealerConfigurationLocalDataSourceImpl_Factory create(
      Provider<SharedPreferencesSettings> sharedPreferencesSettingsProvider) {
    return new DealerConfigurationLocalDataSourceImpl_Factory(sharedPreferencesSettingsProvider);
  }

  public static DealerConfigurationLocalDataSourceImpl newInstance(
      SharedPreferencesSettings sharedPreferencesSettings) {
    return new DealerConfigurationLocalDataSourceImpl(sharedPreferencesSettings);
  }
}
