/*
 * Hands Dagger a GetIsGenMarketingContentEnabledUseCase that TextMessageModule builds from a
 * TextMessageRepository. Each get call reads the repository provider afresh and passes the result
 * to the static provide method, so the factory holds no use case between calls. The two create
 * overloads differ only in whether the provider must first be wrapped by
 * Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.text.di;

import com.privivel.vinconnect.text.data.TextMessageRepository;
import com.privivel.vinconnect.text.domain.GetIsGenMarketingContentEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Provides the marketing-content check use case from TextMessageModule.
 */
public final class TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory implements Factory<GetIsGenMarketingContentEnabledUseCase> {
  private final Provider<TextMessageRepository> repositoryProvider;

  public TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory(Provider<TextMessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetIsGenMarketingContentEnabledUseCase get() {
    return provideGetIsGenMarketingContentEnabledUseCase(repositoryProvider.get());
  }

  public static TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory create(javax.inject.Provider<TextMessageRepository> repositoryProvider) {
    return new TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory create(Provider<TextMessageRepository> repositoryProvider) {
    return new TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory(repositoryProvider);
  }

  public static GetIsGenMarketingContentEnabledUseCase provideGetIsGenMarketingContentEnabledUseCase(TextMessageRepository repository) {
    // The module result is checked before it is returned: a null from
    // provideGetIsGenMarketingContentEnabledUseCase ends in a NullPointerException here and not at
    // the caller.
    return Preconditions.checkNotNullFromProvides(TextMessageModule.INSTANCE.provideGetIsGenMarketingContentEnabledUseCase(repository));
  }
}
