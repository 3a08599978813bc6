/*
 * Supplies a ReleaseLogDao to Dagger by resolving the VinConnectDatabase and passing it to
 * DatabaseModule. The factory keeps only the module and the database provider. The database is
 * looked up afresh on every get, and the static helper rejects a null DAO.
 */
package com.privivel.vinconnect.core;

import com.privivel.vinconnect.text.database.ReleaseLogDao;
import com.privivel.vinconnect.text.database.VinConnectDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvidesReleaseLogDaoFactory implements Factory<ReleaseLogDao> {
  private final DatabaseModule module;

  private final Provider<VinConnectDatabase> databaseProvider;

  public DatabaseModule_ProvidesReleaseLogDaoFactory(DatabaseModule module,
      Provider<VinConnectDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReleaseLogDao get() {
    return providesReleaseLogDao(module, databaseProvider.get());
  }

  /**
   * javax.inject overload; Providers.asDaggerProvider wraps the provider so both overloads reach
   * the same constructor.
   */
  public static DatabaseModule_ProvidesReleaseLogDaoFactory create(DatabaseModule module,
      javax.inject.Provider<VinConnectDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesReleaseLogDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvidesReleaseLogDaoFactory create(DatabaseModule module,
      Provider<VinConnectDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesReleaseLogDaoFactory(module, databaseProvider);
  }

  /**
   * Lets callers build the DAO without a factory; a null from the module throws
   * NullPointerException.
   */
  public static ReleaseLogDao providesReleaseLogDao(DatabaseModule instance,
      VinConnectDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesReleaseLogDao(database));
  }
}
