/*
 * Lets Dagger build GetGenAIEnabledUseCase through its constructor, with a TextMessageRepository.
 * get reads the repository provider and calls newInstance, which invokes the constructor directly,
 * so every get returns a new use case object.
 */
package com.privivel.vinconnect.text.domain;

import com.privivel.vinconnect.text.data.TextMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds GetGenAIEnabledUseCase over the text message repository.
 */
public final class GetGenAIEnabledUseCase_Factory implements Factory<GetGenAIEnabledUseCase> {
  private final Provider<TextMessageRepository> repositoryProvider;

  public GetGenAIEnabledUseCase_Factory(Provider<TextMessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGenAIEnabledUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetGenAIEnabledUseCase_Factory create(javax.inject.Provider<TextMessageRepository> repositoryProvider) {
    return new GetGenAIEnabledUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetGenAIEnabledUseCase_Factory create(Provider<TextMessageRepository> repositoryProvider) {
    return new GetGenAIEnabledUseCase_Factory(repositoryProvider);
  }

  public static GetGenAIEnabledUseCase newInstance(TextMessageRepository repository) {
    // Unlike the module provide methods, no null check is made here; the repository is passed to
    // the constructor as given.
    return new GetGenAIEnabledUseCase(repository);
  }
}
