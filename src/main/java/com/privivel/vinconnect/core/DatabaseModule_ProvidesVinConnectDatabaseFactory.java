/*
 * Supplies the VinConnectDatabase by handing a Context from its provider to DatabaseModule, which
 * builds the database. get does no caching, so each call invokes the module method again, and any
 * single-instance behaviour has to come from the binding's scope. The DAO factories here take a
 * VinConnectDatabase provider as their input.
 */
package com.privivel.vinconnect.core;

import android.content.Context;

import com.privivel.vinconnect.text.database.VinConnectDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvidesVinConnectDatabaseFactory implements Factory<VinConnectDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesVinConnectDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VinConnectDatabase get() {
    return providesVinConnectDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidesVinConnectDatabaseFactory create(DatabaseModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesVinConnectDatabaseFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DatabaseModule_ProvidesVinConnectDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesVinConnectDatabaseFactory(module, contextProvider);
  }

  /**
   * A null database from the module raises NullPointerException instead of being returned.
   */
  public static VinConnectDatabase providesVinConnectDatabase(DatabaseModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesVinConnectDatabase(context));
  }
}
