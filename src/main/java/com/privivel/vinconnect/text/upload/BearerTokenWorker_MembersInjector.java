/*
 * Sets the network repository and message DAO fields on a BearerTokenWorker that has already been
 * constructed. The constructor stores two providers; each injectMembers call takes one value from
 * each, network repository first, and passes it to a static setter that assigns the worker's
 * field. The static setters can also be called on their own to set a single field.
 */
package com.privivel.vinconnect.text.upload;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.text.database.MessageDao;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BearerTokenWorker_MembersInjector implements MembersInjector<BearerTokenWorker> {
  private final Provider<NetworkRepository> networkRepoProvider;

  private final Provider<MessageDao> _messageDaoProvider;

  public BearerTokenWorker_MembersInjector(Provider<NetworkRepository> networkRepoProvider,
      Provider<MessageDao> _messageDaoProvider) {
    this.networkRepoProvider = networkRepoProvider;
    this._messageDaoProvider = _messageDaoProvider;
  }

  public static MembersInjector<BearerTokenWorker> create(
      Provider<NetworkRepository> networkRepoProvider,
      Provider<MessageDao> _messageDaoProvider) {
    return new BearerTokenWorker_MembersInjector(networkRepoProvider, _messageDaoProvider);
  }

  /**
   * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider, so the
   * injector only ever holds the Dagger provider type.
   */
  public static MembersInjector<BearerTokenWorker> create(
      javax.inject.Provider<NetworkRepository> networkRepoProvider,
      javax.inject.Provider<MessageDao> _messageDaoProvider) {
    return new BearerTokenWorker_MembersInjector(
        Providers.asDaggerProvider(networkRepoProvider),
        Providers.asDaggerProvider(_messageDaoProvider));
  }

  @Override
  public void injectMembers(BearerTokenWorker instance) {
    injectNetworkRepo(instance, networkRepoProvider.get());
    inject_messageDao(instance, _messageDaoProvider.get());
  }

  public static void injectNetworkRepo(BearerTokenWorker instance,
      NetworkRepository networkRepo) {
    instance.networkRepo = networkRepo;
  }

  public static void inject_messageDao(BearerTokenWorker instance, MessageDao _messageDao) {
    // Overwrites whatever the field held, so a second injectMembers call replaces both fields.
    instance._messageDao = _messageDao;
  }
}
