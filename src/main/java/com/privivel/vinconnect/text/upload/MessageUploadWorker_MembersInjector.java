/*
 * Gives a MessageUploadWorker its three collaborators after the object exists: a network
 * repository, a message DAO and an attachment DAO. The providers for them are fixed at
 * construction. injectMembers calls get() on each provider once per call and hands each result to
 * a static inject method that assigns the matching worker field. The static inject methods work
 * without an injector instance, for example to set one field directly.
 */
package com.privivel.vinconnect.text.upload;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.MessageDao;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessageUploadWorker_MembersInjector implements MembersInjector<MessageUploadWorker> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<MessageDao> _messageDaoProvider;

  private final Provider<AttachmentDao> _attachmentDaoProvider;

  public MessageUploadWorker_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MessageDao> _messageDaoProvider, Provider<AttachmentDao> _attachmentDaoProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this._messageDaoProvider = _messageDaoProvider;
    this._attachmentDaoProvider = _attachmentDaoProvider;
  }

  public static MembersInjector<MessageUploadWorker> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MessageDao> _messageDaoProvider,
      Provider<AttachmentDao> _attachmentDaoProvider) {
    return new MessageUploadWorker_MembersInjector(networkRepositoryProvider, _messageDaoProvider, _attachmentDaoProvider);
  }

  /**
   * Variant for javax.inject providers. Each argument is converted with Providers.asDaggerProvider
   * before it reaches the constructor, so the fields always hold Dagger providers.
   */
  public static MembersInjector<MessageUploadWorker> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<MessageDao> _messageDaoProvider,
      javax.inject.Provider<AttachmentDao> _attachmentDaoProvider) {
    return new MessageUploadWorker_MembersInjector(
        Providers.asDaggerProvider(networkRepositoryProvider),
        Providers.asDaggerProvider(_messageDaoProvider),
        Providers.asDaggerProvider(_attachmentDaoProvider));
  }

  /**
   * Providers are called in field order: network repository, then message DAO, then attachment
   * DAO. An exception from one provider leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(MessageUploadWorker instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    inject_messageDao(instance, _messageDaoProvider.get());
    inject_attachmentDao(instance, _attachmentDaoProvider.get());
  }

  public static void injectNetworkRepository(MessageUploadWorker instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void inject_messageDao(MessageUploadWorker instance, MessageDao _messageDao) {
    // Direct assignment, so the field needs package or wider visibility and keeps any null the
    // provider returns.
    instance._messageDao = _messageDao;
  }

  public static void inject_attachmentDao(MessageUploadWorker instance,
      AttachmentDao _attachmentDao) {
    instance._attachmentDao = _attachmentDao;
  }
}
