/*
 * Builds NetworkRepository in two steps: eleven dependencies go through the constructor, and the
 * twelfth, a GroundControlFlagEnabledUseCase, is assigned to a field afterwards by the static
 * helper in NetworkRepository_MembersInjector. The factory keeps one provider per dependency and
 * resolves all twelve on each get() call. newInstance covers only the constructor step, so this
 * code does not set groundControlFlagEnabledUseCase on an instance made through newInstance alone.
 * The two create overloads build the same factory, and one of them adapts javax.inject providers
 * first.
 */
package com.privivel.vinconnect.core.network;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;
import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.presentation.mapper.LeadHistoryItemMapper;
import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.MessageDao;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkRepository_Factory implements Factory<NetworkRepository> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<LeadRepository> leadRepositoryProvider;

  private final Provider<LeadHistoryItemMapper> leadHistoryItemMapperProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<ReleaseLogger> releaseLoggerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Unlike the other providers, this one never reaches the constructor; get() uses it only for the
   * field assignment after construction.
   */
  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  /**
   * Stores the twelve providers without calling any of them, so building the factory does not
   * build any dependency.
   */
  public NetworkRepository_Factory(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<LeadRepository> leadRepositoryProvider,
      Provider<LeadHistoryItemMapper> leadHistoryItemMapperProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    this.settingsProvider = settingsProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.leadRepositoryProvider = leadRepositoryProvider;
    this.leadHistoryItemMapperProvider = leadHistoryItemMapperProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.releaseLoggerProvider = releaseLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
  }

  @Override
  public NetworkRepository get() {
    // The eleven constructor arguments are resolved left to right; a provider that throws stops
    // the rest, including the use-case provider below, and no instance is returned.
    NetworkRepository instance = newInstance(settingsProvider.get(), serverUrlRepoProvider.get(), secureCredentialStorageProvider.get(), permissionManagerProvider.get(), loginHelperProvider.get(), leadRepositoryProvider.get(), leadHistoryItemMapperProvider.get(), messageDaoProvider.get(), attachmentDaoProvider.get(), releaseLoggerProvider.get(), dispatcherProvider.get());
    // The field is written only after the constructor returns, so the NetworkRepository
    // constructor cannot rely on this step having assigned groundControlFlagEnabledUseCase.
    NetworkRepository_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCaseProvider.get());
    // Returned only after the injection step, so every caller of get() receives an instance whose
    // use-case field has already been written.
    return instance;
  }

  public static NetworkRepository_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<LeadRepository> leadRepositoryProvider,
      javax.inject.Provider<LeadHistoryItemMapper> leadHistoryItemMapperProvider,
      javax.inject.Provider<MessageDao> messageDaoProvider,
      javax.inject.Provider<AttachmentDao> attachmentDaoProvider,
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    // Every javax.inject.Provider, including the use-case provider, is wrapped with
    // Providers.asDaggerProvider to fit the constructor's Dagger provider parameters.
    return new NetworkRepository_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(leadRepositoryProvider), Providers.asDaggerProvider(leadHistoryItemMapperProvider), Providers.asDaggerProvider(messageDaoProvider), Providers.asDaggerProvider(attachmentDaoProvider), Providers.asDaggerProvider(releaseLoggerProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider));
  }

  /**
   * This overload is chosen when the caller already holds dagger.internal.Provider instances.
   */
  public static NetworkRepository_Factory create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<LeadRepository> leadRepositoryProvider,
      Provider<LeadHistoryItemMapper> leadHistoryItemMapperProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    // Providers that are already of Dagger's type are stored as passed, without wrapping.
    return new NetworkRepository_Factory(settingsProvider, serverUrlRepoProvider, secureCredentialStorageProvider, permissionManagerProvider, loginHelperProvider, leadRepositoryProvider, leadHistoryItemMapperProvider, messageDaoProvider, attachmentDaoProvider, releaseLoggerProvider, dispatcherProvider, groundControlFlagEnabledUseCaseProvider);
  }

  /**
   * Takes only the eleven constructor dependencies; the use case has no parameter here, and get()
   * supplies it separately through the members injector.
   */
  public static NetworkRepository newInstance(SharedPreferencesSettings settings,
      ServerUrlRepo serverUrlRepo, SecureCredentialStorage secureCredentialStorage,
      PermissionManager permissionManager, LoginHelper loginHelper,
      LeadRepository leadRepository, LeadHistoryItemMapper leadHistoryItemMapper,
      MessageDao messageDao, AttachmentDao attachmentDao, ReleaseLogger releaseLogger,
      CoroutineDispatcher dispatcher) {
    // The arguments pass straight to the constructor in the same order, with no provider involved,
    // so a caller can build a NetworkRepository from values it already holds.
    return new NetworkRepository(settings, serverUrlRepo, secureCredentialStorage, permissionManager, loginHelper, leadRepository, leadHistoryItemMapper, messageDao, attachmentDao, releaseLogger, dispatcher);
  }
}
