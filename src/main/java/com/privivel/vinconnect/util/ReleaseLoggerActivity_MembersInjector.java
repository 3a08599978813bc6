/*
 * Dagger member injector for ReleaseLoggerActivity. It holds one provider for each of four
 * dependencies. When injectMembers runs, it asks each provider for a value and writes that value
 * straight into the matching field of the given activity. The two create factories build the same
 * injector: one takes Dagger's own Provider type, and the other takes javax.inject providers and
 * adapts them first. The static inject methods each set a single field and are what injectMembers
 * calls, so every target field must be reachable from this package.
 */
package com.privivel.vinconnect.util;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.text.database.VinConnectDatabase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReleaseLoggerActivity_MembersInjector implements MembersInjector<ReleaseLoggerActivity> {
  /**
   * Providers are stored instead of values, so every injection asks them again, and the binding
   * decides whether the same object comes back.
   */
  private final Provider<ReleaseLogger> releaseLoggerProvider;

  private final Provider<VinConnectDatabase> databaseProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ReleaseLoggerActivity_MembersInjector(Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<VinConnectDatabase> databaseProvider, Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.releaseLoggerProvider = releaseLoggerProvider;
    this.databaseProvider = databaseProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<ReleaseLoggerActivity> create(
      Provider<ReleaseLogger> releaseLoggerProvider, Provider<VinConnectDatabase> databaseProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ReleaseLoggerActivity_MembersInjector(releaseLoggerProvider, databaseProvider, serverUrlRepoProvider, networkRepositoryProvider);
  }

  public static MembersInjector<ReleaseLoggerActivity> create(
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider,
      javax.inject.Provider<VinConnectDatabase> databaseProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both factories end
    // in the same constructor.
    return new ReleaseLoggerActivity_MembersInjector(Providers.asDaggerProvider(releaseLoggerProvider), Providers.asDaggerProvider(databaseProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(networkRepositoryProvider));
  }

  @Override
  public void injectMembers(ReleaseLoggerActivity instance) {
    // Fields are filled in this fixed order with one get() per provider, and if a provider throws,
    // the fields after it stay unset.
    injectReleaseLogger(instance, releaseLoggerProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectReleaseLogger(ReleaseLoggerActivity instance,
      ReleaseLogger releaseLogger) {
    // This is a direct field assignment, so the activity's releaseLogger field cannot be private.
    instance.releaseLogger = releaseLogger;
  }

  public static void injectDatabase(ReleaseLoggerActivity instance, VinConnectDatabase database) {
    instance.database = database;
  }

  public static void injectServerUrlRepo(ReleaseLoggerActivity instance,
      ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  public static void injectNetworkRepository(ReleaseLoggerActivity instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
