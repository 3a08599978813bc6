/*
 * Supplies an AttachmentDao from the app's VinConnectDatabase. get resolves the database through
 * its provider and passes it to the DatabaseModule method, whose result must not be null. Whether
 * DAOs share one database instance depends on the scope of the database binding, not on this
 * class.
 */
package com.privivel.vinconnect.core;

import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.VinConnectDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvidesAttachmentDaoFactory implements Factory<AttachmentDao> {
  private final DatabaseModule module;

  /**
   * Queried on each get; this class caches neither the database nor the DAO.
   */
  private final Provider<VinConnectDatabase> databaseProvider;

  public DatabaseModule_ProvidesAttachmentDaoFactory(DatabaseModule module,
      Provider<VinConnectDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AttachmentDao get() {
    return providesAttachmentDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesAttachmentDaoFactory create(DatabaseModule module,
      javax.inject.Provider<VinConnectDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesAttachmentDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvidesAttachmentDaoFactory create(DatabaseModule module,
      Provider<VinConnectDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesAttachmentDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module raises NullPointerException here.
   */
  public static AttachmentDao providesAttachmentDao(DatabaseModule instance,
      VinConnectDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesAttachmentDao(database));
  }
}
