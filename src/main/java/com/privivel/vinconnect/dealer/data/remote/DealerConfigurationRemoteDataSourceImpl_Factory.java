package com.privivel.vinconnect.dealer.data.remote;

import com.privivel.vinconnect.net.RetrofitClientFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

import okhttp3.OkHttpClient;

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
public final class DealerConfigurationRemoteDataSourceImpl_Factory implements Factory<DealerConfigurationRemoteDataSourceImpl> {
  private final Provider<String> baseUrlProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DealerConfigurationRemoteDataSourceImpl_Factory(Provider<String> baseUrlProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DealerConfigurationRemoteDataSourceImpl get() {
    return newInstance(baseUrlProvider.get(), retrofitClientFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static DealerConfigurationRemoteDataSourceImpl_Factory create(
      javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new DealerConfigurationRemoteDataSourceImpl_Factory(Providers.asDaggerProvider(baseUrlProvider), Providers.asDaggerProvider(retrofitClientFactoryProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static DealerConfigurationRemoteDataSourceImpl_Factory create(
      Provider<String> baseUrlProvider, Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DealerConfigurationRemoteDataSourceImpl_Factory(baseUrlProvider, retrofitClientFactoryProvider, okHttpClientProvider);
  }

  public static DealerConfigurationRemoteDataSourceImpl newInstance(String baseUrl,
      RetrofitClientFactory retrofitClientFactory, OkHttpClient okHttpClient) {
    return new DealerConfigurationRemoteDataSourceImpl(baseUrl, retrofitClientFactory, okHttpClient);
  }
}
