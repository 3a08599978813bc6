/*
 * Lets Dagger build GetSuggestEditsUseCase through its constructor, with a TextMessageRepository,
 * the same repository type GetGenAIEnabledUseCase takes. get reads the provider on each call and
 * passes the value to newInstance, so each call yields a new use case.
 */
package com.privivel.vinconnect.text.domain;

import com.privivel.vinconnect.text.data.TextMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds GetSuggestEditsUseCase over the text message repository.
 */
public final class GetSuggestEditsUseCase_Factory implements Factory<GetSuggestEditsUseCase> {
  private final Provider<TextMessageRepository> repositoryProvider;

  public GetSuggestEditsUseCase_Factory(Provider<TextMessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSuggestEditsUseCase get() {
    // Whether two use cases built here share one repository depends on how the repository provider
    // is bound, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetSuggestEditsUseCase_Factory create(javax.inject.Provider<TextMessageRepository> repositoryProvider) {
    return new GetSuggestEditsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetSuggestEditsUseCase_Factory create(Provider<TextMessageRepository> repositoryProvider) {
    return new GetSuggestEditsUseCase_Factory(repositoryProvider);
  }

  public static GetSuggestEditsUseCase newInstance(TextMessageRepository repository) {
    return new GetSuggestEditsUseCase(repository);
  }
}
