/*
 * Sets the context and network repository fields of a SendMessageService from two Dagger
 * providers. Each injectMembers call takes one value from each provider and assigns the context
 * first. The javax.inject overload of create wraps its providers with Providers.asDaggerProvider,
 * so both overloads give the same injector.
 */
package com.privivel.vinconnect.text;

import android.content.Context;
import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Fills the context and repository fields of a SendMessageService worker.
 */
public final class SendMessageService_MembersInjector implements MembersInjector<SendMessageService> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  /**
   * Keeps the providers without calling them.
   */
  public SendMessageService_MembersInjector(Provider<Context> contextProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<SendMessageService> create(Provider<Context> contextProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new SendMessageService_MembersInjector(contextProvider, networkRepositoryProvider);
  }

  public static MembersInjector<SendMessageService> create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new SendMessageService_MembersInjector(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(networkRepositoryProvider));
  }

  @Override
  public void injectMembers(SendMessageService instance) {
    // The context is set before the repository; neither write reads the other field.
    injectContext(instance, contextProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  /**
   * Plain field assignments with no checks; the fields must stay reachable from this package for
   * these writes to compile.
   */
  public static void injectContext(SendMessageService instance, Context context) {
    instance.context = context;
  }

  public static void injectNetworkRepository(SendMessageService instance, NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
