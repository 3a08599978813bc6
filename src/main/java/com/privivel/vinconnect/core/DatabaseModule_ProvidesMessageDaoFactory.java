/*
 * Supplies a MessageDao by resolving the VinConnectDatabase and asking DatabaseModule for the DAO,
 * with a null check on the result. The two create overloads accept either a javax.inject or a
 * Dagger provider and end up with the same Dagger Provider field.
 */
package com.privivel.vinconnect.core;

import com.privivel.vinconnect.text.database.MessageDao;
import com.privivel.vinconnect.text.database.VinConnectDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvidesMessageDaoFactory implements Factory<MessageDao> {
  private final DatabaseModule module;

  private final Provider<VinConnectDatabase> databaseProvider;

  public DatabaseModule_ProvidesMessageDaoFactory(DatabaseModule module,
      Provider<VinConnectDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call resolves the database and calls the module again, so repeated gets are not memoised
   * here.
   */
  @Override
  public MessageDao get() {
    return providesMessageDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesMessageDaoFactory create(DatabaseModule module,
      javax.inject.Provider<VinConnectDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesMessageDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvidesMessageDaoFactory create(DatabaseModule module,
      Provider<VinConnectDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesMessageDaoFactory(module, databaseProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static MessageDao providesMessageDao(DatabaseModule instance,
      VinConnectDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesMessageDao(database));
  }
}
