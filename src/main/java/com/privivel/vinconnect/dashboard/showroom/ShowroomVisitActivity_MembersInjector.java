/*
 * Fills the remote-config field of an already created ShowroomVisitActivity, taking one
 * RemoteConfigManager from the stored provider on each injection and assigning it straight to the
 * field.
 */
package com.privivel.vinconnect.dashboard.showroom;

import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class ShowroomVisitActivity_MembersInjector implements MembersInjector<ShowroomVisitActivity> {
  // Read once per injectMembers call; whether repeated injections share one manager depends on how
  // this provider is scoped.
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public ShowroomVisitActivity_MembersInjector(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<ShowroomVisitActivity> create(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new ShowroomVisitActivity_MembersInjector(remoteConfigManagerProvider);
  }

  // Wraps a javax.inject provider with Providers.asDaggerProvider, so both overloads build the
  // same kind of injector.
  public static MembersInjector<ShowroomVisitActivity> create(
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new ShowroomVisitActivity_MembersInjector(Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  @Override
  public void injectMembers(ShowroomVisitActivity instance) {
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  public static void injectRemoteConfigManager(ShowroomVisitActivity instance,
      RemoteConfigManager remoteConfigManager) {
    // Direct field write, so the field cannot be private; a second injection replaces the earlier
    // manager.
    instance.remoteConfigManager = remoteConfigManager;
  }
}
