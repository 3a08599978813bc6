/*
 * Hands Dagger the TextMessageAPIService that TextMessageModule builds from a ServerUrlRepo. get
 * reads the ServerUrlRepo provider on every call and delegates to the static provide method. The
 * repo is therefore requested only when a service is needed, not when the factory is created.
 */
package com.privivel.vinconnect.text.di;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.text.data.remote.TextMessageAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Provides the GenAI text service that TextMessageModule builds on the current environment.
 */
public final class TextMessageModule_ProvideTextMessageServiceFactory implements Factory<TextMessageAPIService> {
  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  public TextMessageModule_ProvideTextMessageServiceFactory(Provider<ServerUrlRepo> serverUrlRepoProvider) {
    this.serverUrlRepoProvider = serverUrlRepoProvider;
  }

  @Override
  public TextMessageAPIService get() {
    return provideTextMessageService(serverUrlRepoProvider.get());
  }

  public static TextMessageModule_ProvideTextMessageServiceFactory create(javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider) {
    return new TextMessageModule_ProvideTextMessageServiceFactory(Providers.asDaggerProvider(serverUrlRepoProvider));
  }

  public static TextMessageModule_ProvideTextMessageServiceFactory create(Provider<ServerUrlRepo> serverUrlRepoProvider) {
    return new TextMessageModule_ProvideTextMessageServiceFactory(serverUrlRepoProvider);
  }

  public static TextMessageAPIService provideTextMessageService(ServerUrlRepo serverUrlRepo) {
    // A null from the module's provideTextMessageService is rejected here with a
    // NullPointerException, so injection sites can rely on a non-null service.
    return Preconditions.checkNotNullFromProvides(TextMessageModule.INSTANCE.provideTextMessageService(serverUrlRepo));
  }
}
