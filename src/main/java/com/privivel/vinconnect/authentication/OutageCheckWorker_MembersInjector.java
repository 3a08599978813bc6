/*
 * Gives an OutageCheckWorker its network repository and splash repository by field assignment
 * after the worker exists. Both create overloads just capture providers, wrapping javax ones with
 * Providers.asDaggerProvider. injectMembers then pulls one value from each provider and hands it
 * to the static setters.
 */
package com.privivel.vinconnect.authentication;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutageCheckWorker_MembersInjector implements MembersInjector<OutageCheckWorker> {
  private final Provider<NetworkRepository> networkRepoProvider;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public OutageCheckWorker_MembersInjector(Provider<NetworkRepository> networkRepoProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.networkRepoProvider = networkRepoProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  public static MembersInjector<OutageCheckWorker> create(
      Provider<NetworkRepository> networkRepoProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    return new OutageCheckWorker_MembersInjector(networkRepoProvider, splashRepositoryProvider);
  }

  public static MembersInjector<OutageCheckWorker> create(
      javax.inject.Provider<NetworkRepository> networkRepoProvider,
      javax.inject.Provider<SplashRepository> splashRepositoryProvider) {
    return new OutageCheckWorker_MembersInjector(Providers.asDaggerProvider(networkRepoProvider), Providers.asDaggerProvider(splashRepositoryProvider));
  }

  // The network repository is fetched and assigned before the splash repository. A failure from
  // the first provider leaves both fields untouched, while one from the second leaves only
  // networkRepo set.
  @Override
  public void injectMembers(OutageCheckWorker instance) {
    injectNetworkRepo(instance, networkRepoProvider.get());
    injectSplashRepository(instance, splashRepositoryProvider.get());
  }

  // Plain assignment, so the worker's networkRepo and splashRepository fields must not be private,
  // and other code can set them one at a time.
  public static void injectNetworkRepo(OutageCheckWorker instance, NetworkRepository networkRepo) {
    instance.networkRepo = networkRepo;
  }

  public static void injectSplashRepository(OutageCheckWorker instance,
      SplashRepository splashRepository) {
    instance.splashRepository = splashRepository;
  }
}
