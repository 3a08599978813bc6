/*
 * Hands Dagger a TextMessageRemoteDataSource that TextMessageModule builds over a
 * TextMessageAPIService. The API service comes from apiProvider each time get runs and is passed
 * to the static provide method. Callers can also use that method with a service they already hold.
 */
package com.privivel.vinconnect.text.di;

import com.privivel.vinconnect.text.data.remote.TextMessageAPIService;
import com.privivel.vinconnect.text.data.remote.TextMessageRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Provides the remote text message data source over the API service.
 */
public final class TextMessageModule_ProvideTextMessageRemoteDataSourceFactory implements Factory<TextMessageRemoteDataSource> {
  private final Provider<TextMessageAPIService> apiProvider;

  public TextMessageModule_ProvideTextMessageRemoteDataSourceFactory(Provider<TextMessageAPIService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TextMessageRemoteDataSource get() {
    return provideTextMessageRemoteDataSource(apiProvider.get());
  }

  public static TextMessageModule_ProvideTextMessageRemoteDataSourceFactory create(javax.inject.Provider<TextMessageAPIService> apiProvider) {
    return new TextMessageModule_ProvideTextMessageRemoteDataSourceFactory(Providers.asDaggerProvider(apiProvider));
  }

  public static TextMessageModule_ProvideTextMessageRemoteDataSourceFactory create(Provider<TextMessageAPIService> apiProvider) {
    return new TextMessageModule_ProvideTextMessageRemoteDataSourceFactory(apiProvider);
  }

  public static TextMessageRemoteDataSource provideTextMessageRemoteDataSource(TextMessageAPIService api) {
    // checkNotNullFromProvides turns a null return from the module method into an immediate
    // NullPointerException, which keeps the binding non-null.
    return Preconditions.checkNotNullFromProvides(TextMessageModule.INSTANCE.provideTextMessageRemoteDataSource(api));
  }
}
