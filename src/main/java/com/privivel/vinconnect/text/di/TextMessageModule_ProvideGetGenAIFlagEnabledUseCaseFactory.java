/*
 * Hands Dagger a GetGenAIFlagEnabledUseCase by reading a RemoteConfigManager from its provider and
 * passing it to provideGetGenAIFlagEnabledUseCase on the TextMessageModule object. get asks the
 * provider on each call and delegates to the static method. That method can also be called
 * directly with a manager already in hand.
 */
package com.privivel.vinconnect.text.di;

import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.text.domain.GetGenAIFlagEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Provides the remote-config GenAI flag use case from TextMessageModule.
 */
public final class TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory implements Factory<GetGenAIFlagEnabledUseCase> {
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public GetGenAIFlagEnabledUseCase get() {
    return provideGetGenAIFlagEnabledUseCase(remoteConfigManagerProvider.get());
  }

  public static TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory create(javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory(Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  public static TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory create(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory(remoteConfigManagerProvider);
  }

  public static GetGenAIFlagEnabledUseCase provideGetGenAIFlagEnabledUseCase(RemoteConfigManager remoteConfigManager) {
    // TextMessageModule.INSTANCE is the single instance of the Kotlin object module.
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(TextMessageModule.INSTANCE.provideGetGenAIFlagEnabledUseCase(remoteConfigManager));
  }
}
