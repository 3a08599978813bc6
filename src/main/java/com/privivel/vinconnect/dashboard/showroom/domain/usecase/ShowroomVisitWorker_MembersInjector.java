/*
 * Completes an existing ShowroomVisitWorker by setting six of its fields: server URL repository,
 * settings, network repository, secure credential storage, trade-in vehicles use case and cache
 * manager. The six providers are stored at construction, and each injectMembers call takes one
 * value from each of them in a fixed order. Each value goes to a matching static setter that
 * writes the field directly. The setters are public and static, so a single field can also be set
 * on its own without the other five providers.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.usecase;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase;
import com.privivel.vinconnect.net.data.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShowroomVisitWorker_MembersInjector implements MembersInjector<ShowroomVisitWorker> {
  // Each provider field is final and assigned once in the constructor; its get is called once for
  // every injectMembers call, never cached here.
  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  // Providers are stored without checks; a null provider fails only later, when injectMembers
  // calls get on it.
  public ShowroomVisitWorker_MembersInjector(Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.getTradeInLeadVehiclesUseCaseProvider = getTradeInLeadVehiclesUseCaseProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  // Takes dagger.internal.Provider values and passes them through unchanged, returning the result
  // as the MembersInjector interface.
  public static MembersInjector<ShowroomVisitWorker> create(
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ShowroomVisitWorker_MembersInjector(serverUrlRepoProvider, settingsProvider, networkRepositoryProvider, secureCredentialStorageProvider, getTradeInLeadVehiclesUseCaseProvider, cacheManagerProvider);
  }

  // Each of the six javax.inject providers is wrapped separately with Providers.asDaggerProvider
  // before construction, so this overload yields an injector that behaves like the other one.
  public static MembersInjector<ShowroomVisitWorker> create(
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      javax.inject.Provider<CacheManager> cacheManagerProvider) {
    return new ShowroomVisitWorker_MembersInjector(Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(getTradeInLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(cacheManagerProvider));
  }

  @Override
  public void injectMembers(ShowroomVisitWorker instance) {
    // Values are fetched and assigned one provider at a time in this order; if, say, the third
    // provider's get throws, serverUrlRepo and settings are already set while the remaining four
    // fields keep their earlier values.
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectSecureCredentialStorage(instance, secureCredentialStorageProvider.get());
    injectGetTradeInLeadVehiclesUseCase(instance, getTradeInLeadVehiclesUseCaseProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  // Plain field assignment, so the worker's fields must be visible from this package; calling any
  // setter again overwrites the previous value.
  public static void injectServerUrlRepo(ShowroomVisitWorker instance, ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  public static void injectSettings(ShowroomVisitWorker instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectNetworkRepository(ShowroomVisitWorker instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectSecureCredentialStorage(ShowroomVisitWorker instance,
      SecureCredentialStorage secureCredentialStorage) {
    instance.secureCredentialStorage = secureCredentialStorage;
  }

  // Stores the use case object itself, not a provider, so the worker keeps the same instance until
  // it is injected again.
  public static void injectGetTradeInLeadVehiclesUseCase(ShowroomVisitWorker instance,
      GetTradeInLeadVehiclesUseCase getTradeInLeadVehiclesUseCase) {
    instance.getTradeInLeadVehiclesUseCase = getTradeInLeadVehiclesUseCase;
  }

  public static void injectCacheManager(ShowroomVisitWorker instance, CacheManager cacheManager) {
    // Last step of injectMembers; once it returns, all six fields have been assigned from the
    // current provider calls.
    instance.cacheManager = cacheManager;
  }
}
