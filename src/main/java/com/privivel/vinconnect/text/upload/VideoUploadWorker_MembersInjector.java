/*
 * Injects a network repository, a message DAO and an attachment DAO into an existing
 * VideoUploadWorker. The three providers are stored by the constructor and read again on every
 * injectMembers call, one get() each. Each value passes through its own static setter, which
 * assigns the worker's field directly. The setters are public and static, so one dependency can be
 * set without building the injector.
 */
package com.privivel.vinconnect.text.upload;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.MessageDao;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VideoUploadWorker_MembersInjector implements MembersInjector<VideoUploadWorker> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<MessageDao> _messageDaoProvider;

  private final Provider<AttachmentDao> _attachmentDaoProvider;

  public VideoUploadWorker_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MessageDao> _messageDaoProvider, Provider<AttachmentDao> _attachmentDaoProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this._messageDaoProvider = _messageDaoProvider;
    this._attachmentDaoProvider = _attachmentDaoProvider;
  }

  public static MembersInjector<VideoUploadWorker> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MessageDao> _messageDaoProvider,
      Provider<AttachmentDao> _attachmentDaoProvider) {
    return new VideoUploadWorker_MembersInjector(networkRepositoryProvider, _messageDaoProvider, _attachmentDaoProvider);
  }

  /**
   * Takes javax.inject providers and wraps each with Providers.asDaggerProvider, so this overload
   * and the other create build identical injectors.
   */
  public static MembersInjector<VideoUploadWorker> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<MessageDao> _messageDaoProvider,
      javax.inject.Provider<AttachmentDao> _attachmentDaoProvider) {
    return new VideoUploadWorker_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(_messageDaoProvider), Providers.asDaggerProvider(_attachmentDaoProvider));
  }

  /**
   * Calling this again pulls fresh values from the providers and overwrites all three fields.
   * Whether those values are new objects depends on the providers, not on this class.
   */
  @Override
  public void injectMembers(VideoUploadWorker instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    inject_messageDao(instance, _messageDaoProvider.get());
    inject_attachmentDao(instance, _attachmentDaoProvider.get());
  }

  public static void injectNetworkRepository(VideoUploadWorker instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void inject_messageDao(VideoUploadWorker instance, MessageDao _messageDao) {
    instance._messageDao = _messageDao;
  }

  public static void inject_attachmentDao(VideoUploadWorker instance,
      AttachmentDao _attachmentDao) {
    // Plain field write with no checks; the field must be reachable from this package.
    instance._attachmentDao = _attachmentDao;
  }
}
