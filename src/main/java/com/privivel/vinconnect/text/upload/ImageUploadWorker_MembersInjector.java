/*
 * Completes an ImageUploadWorker after construction by assigning its network repository, message
 * DAO and attachment DAO fields. The constructor captures the three providers once. Each
 * injectMembers call then reads one value from every provider, in that order, and sends it through
 * the matching static setter, which writes the worker's field directly. A caller that needs only
 * one dependency can call that setter alone.
 */
package com.privivel.vinconnect.text.upload;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.MessageDao;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ImageUploadWorker_MembersInjector implements MembersInjector<ImageUploadWorker> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<MessageDao> _messageDaoProvider;

  private final Provider<AttachmentDao> _attachmentDaoProvider;

  public ImageUploadWorker_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MessageDao> _messageDaoProvider, Provider<AttachmentDao> _attachmentDaoProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this._messageDaoProvider = _messageDaoProvider;
    this._attachmentDaoProvider = _attachmentDaoProvider;
  }

  public static MembersInjector<ImageUploadWorker> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MessageDao> _messageDaoProvider,
      Provider<AttachmentDao> _attachmentDaoProvider) {
    return new ImageUploadWorker_MembersInjector(networkRepositoryProvider, _messageDaoProvider,
        _attachmentDaoProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, so both create
   * overloads leave the same stored provider type.
   */
  public static MembersInjector<ImageUploadWorker> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<MessageDao> _messageDaoProvider,
      javax.inject.Provider<AttachmentDao> _attachmentDaoProvider) {
    return new ImageUploadWorker_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(_messageDaoProvider), Providers.asDaggerProvider(_attachmentDaoProvider));
  }

  /**
   * This method caches nothing, so whether repeated calls hand out the same objects or new ones
   * depends on the providers passed in.
   */
  @Override
  public void injectMembers(ImageUploadWorker instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    inject_messageDao(instance, _messageDaoProvider.get());
    inject_attachmentDao(instance, _attachmentDaoProvider.get());
  }

  public static void injectNetworkRepository(ImageUploadWorker instance,
      NetworkRepository networkRepository) {
    // No null check: a provider that returns null leaves this field null on the worker.
    instance.networkRepository = networkRepository;
  }

  public static void inject_messageDao(ImageUploadWorker instance, MessageDao _messageDao) {
    instance._messageDao = _messageDao;
  }

  public static void inject_attachmentDao(ImageUploadWorker instance,
      AttachmentDao _attachmentDao) {
    instance._attachmentDao = _attachmentDao;
  }
}
