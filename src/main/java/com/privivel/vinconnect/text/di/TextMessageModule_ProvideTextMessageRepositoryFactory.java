/*
 * Hands Dagger a TextMessageRepository that TextMessageModule builds from a remote and a local
 * text message data source. Both data sources arrive as providers and are read only inside get.
 * get passes them, remote first and local second, to the static provide method, which calls the
 * module object and rejects a null result.
 */
package com.privivel.vinconnect.text.di;

import com.privivel.vinconnect.text.data.TextMessageLocalDataSource;
import com.privivel.vinconnect.text.data.TextMessageRepository;
import com.privivel.vinconnect.text.data.remote.TextMessageRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Provides the text message repository over its remote and local data sources.
 */
public final class TextMessageModule_ProvideTextMessageRepositoryFactory implements Factory<TextMessageRepository> {
  /**
   * The two provider fields have different types, so swapping the remote and local sources at a
   * call site fails to compile instead of silently mixing them up.
   */
  private final Provider<TextMessageRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TextMessageLocalDataSource> localDataSourceProvider;

  public TextMessageModule_ProvideTextMessageRepositoryFactory(Provider<TextMessageRemoteDataSource> remoteDataSourceProvider,
      Provider<TextMessageLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public TextMessageRepository get() {
    // The remote provider is read before the local one because Java evaluates arguments left to
    // right. If reading the remote source throws, the local one is never requested.
    return provideTextMessageRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static TextMessageModule_ProvideTextMessageRepositoryFactory create(javax.inject.Provider<TextMessageRemoteDataSource> remoteDataSourceProvider,
      javax.inject.Provider<TextMessageLocalDataSource> localDataSourceProvider) {
    return new TextMessageModule_ProvideTextMessageRepositoryFactory(Providers.asDaggerProvider(remoteDataSourceProvider), Providers.asDaggerProvider(localDataSourceProvider));
  }

  public static TextMessageModule_ProvideTextMessageRepositoryFactory create(Provider<TextMessageRemoteDataSource> remoteDataSourceProvider,
      Provider<TextMessageLocalDataSource> localDataSourceProvider) {
    return new TextMessageModule_ProvideTextMessageRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static TextMessageRepository provideTextMessageRepository(TextMessageRemoteDataSource remoteDataSource, TextMessageLocalDataSource localDataSource) {
    // A null repository from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TextMessageModule.INSTANCE.provideTextMessageRepository(remoteDataSource, localDataSource));
  }
}
