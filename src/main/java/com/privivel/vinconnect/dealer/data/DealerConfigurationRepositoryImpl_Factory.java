package com.privivel.vinconnect.dealer.data;

import com.privivel.vinconnect.dealer.data.local.DealerConfigurationLocalDataSource;
import com.privivel.vinconnect.dealer.data.remote.DealerConfigurationRemoteDataSource;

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
public final class DealerConfigurationRepositoryImpl_Factory implements Factory<DealerConfigurationRepositoryImpl> {
  private final Provider<DealerConfigurationLocalDataSource> dealerConfigurationLocalDataSourceProvider;

  private final Provider<DealerConfigurationRemoteDataSource> dealerConfigurationRemoteDataSourceProvider;

  public DealerConfigurationRepositoryImpl_Factory(
      Provider<DealerConfigurationLocalDataSource> dealerConfigurationLocalDataSourceProvider,
      Provider<DealerConfigurationRemoteDataSource> dealerConfigurationRemoteDataSourceProvider) {
    this.dealerConfigurationLocalDataSourceProvider = dealerConfigurationLocalDataSourceProvider;
    this.dealerConfigurationRemoteDataSourceProvider = dealerConfigurationRemoteDataSourceProvider;
  }

  @Override
  public DealerConfigurationRepositoryImpl get() {
    return newInstance(dealerConfigurationLocalDataSourceProvider.get(), dealerConfigurationRemoteDataSourceProvider.get());
  }

  public static DealerConfigurationRepositoryImpl_Factory create(
      javax.inject.Provider<DealerConfigurationLocalDataSource> dealerConfigurationLocalDataSourceProvider,
      javax.inject.Provider<DealerConfigurationRemoteDataSource> dealerConfigurationRemoteDataSourceProvider) {
    return new DealerConfigurationRepositoryImpl_Factory(Providers.asDaggerProvider(dealerConfigurationLocalDataSourceProvider), Providers.asDaggerProvider(dealerConfigurationRemoteDataSourceProvider));
  }

  public static DealerConfigurationRepositoryImpl_Factory create(
      Provider<DealerConfigurationLocalDataSource> dealerConfigurationLocalDataSourceProvider,
      Provider<DealerConfigurationRemoteDataSource> dealerConfigurationRemoteDataSourceProvider) {
    return new DealerConfigurationRepositoryImpl_Factory(dealerConfigurationLocalDataSourceProvider, dealerConfigurationRemoteDataSourceProvider);
  }

  public static DealerConfigurationRepositoryImpl newInstance(
      DealerConfigurationLocalDataSource dealerConfigurationLocalDataSource,
      DealerConfigurationRemoteDataSource dealerConfigurationRemoteDataSource) {
    return new DealerConfigurationRepositoryImpl(dealerConfigurationLocalDataSource, dealerConfigurationRemoteDataSource);
  }
}
