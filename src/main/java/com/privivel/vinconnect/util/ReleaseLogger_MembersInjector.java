/*
 * Dagger member injector for ReleaseLogger that sets its single database field. injectMembers
 * reads one value from the stored provider and passes it to the static injectDatabase, which
 * assigns the field directly. The javax.inject create overload wraps its provider with
 * Providers.asDaggerProvider first, so both factories end in the same constructor.
 */
package com.privivel.vinconnect.util;

import com.privivel.vinconnect.text.database.VinConnectDatabase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReleaseLogger_MembersInjector implements MembersInjector<ReleaseLogger> {
  private final Provider<VinConnectDatabase> databaseProvider;

  public ReleaseLogger_MembersInjector(Provider<VinConnectDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<ReleaseLogger> create(
      Provider<VinConnectDatabase> databaseProvider) {
    return new ReleaseLogger_MembersInjector(databaseProvider);
  }

  public static MembersInjector<ReleaseLogger> create(
      javax.inject.Provider<VinConnectDatabase> databaseProvider) {
    return new ReleaseLogger_MembersInjector(Providers.asDaggerProvider(databaseProvider));
  }

  @Override
  public void injectMembers(ReleaseLogger instance) {
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(ReleaseLogger instance, VinConnectDatabase database) {
    instance.database = database;
  }
}
