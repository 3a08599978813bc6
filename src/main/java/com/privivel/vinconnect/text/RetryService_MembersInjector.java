/*
 * Sets the attachment DAO, message DAO and network repository fields of a RetryService from three
 * Dagger providers. The providers are kept from construction. Each injectMembers call takes one
 * value from every provider and writes it straight into its field, in the order attachment DAO,
 * message DAO, network repository. Unlike the fragment injectors, this class involves no
 * base-class injector.
 */
package com.privivel.vinconnect.text;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.MessageDao;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Fills the DAO and repository fields of a RetryService worker.
 */
public final class RetryService_MembersInjector implements MembersInjector<RetryService> {
  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  /**
   * Stores the providers only; get() is first called in injectMembers.
   */
  public RetryService_MembersInjector(Provider<AttachmentDao> attachmentDaoProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<RetryService> create(Provider<AttachmentDao> attachmentDaoProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new RetryService_MembersInjector(attachmentDaoProvider, messageDaoProvider, networkRepositoryProvider);
  }

  /**
   * Wraps the javax.inject providers with Providers.asDaggerProvider, so this overload yields the
   * same injector as the one above.
   */
  public static MembersInjector<RetryService> create(javax.inject.Provider<AttachmentDao> attachmentDaoProvider,
      javax.inject.Provider<MessageDao> messageDaoProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new RetryService_MembersInjector(Providers.asDaggerProvider(attachmentDaoProvider), Providers.asDaggerProvider(messageDaoProvider), Providers.asDaggerProvider(networkRepositoryProvider));
  }

  @Override
  public void injectMembers(RetryService instance) {
    injectAttachmentDao(instance, attachmentDaoProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  /**
   * Each of the three static setters assigns one field as given, with no null check, so the fields
   * must stay reachable from this package.
   */
  public static void injectAttachmentDao(RetryService instance, AttachmentDao attachmentDao) {
    instance.attachmentDao = attachmentDao;
  }

  public static void injectMessageDao(RetryService instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }

  public static void injectNetworkRepository(RetryService instance, NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
