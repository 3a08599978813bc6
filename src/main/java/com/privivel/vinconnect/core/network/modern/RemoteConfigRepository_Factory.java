/*
 * Supplies RemoteConfigRepository objects for Dagger. get() and newInstance() each construct a new
 * repository, while create() returns one shared factory held in InstanceHolder, which the JVM
 * initializes on first use.
 */
package com.privivel.vinconnect.core.network.modern;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  @Override
  public RemoteConfigRepository get() {
    return newInstance();
  }

  public static RemoteConfigRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigRepository newInstance() {
    return new RemoteConfigRepository();
  }

  private static final class InstanceHolder {
    static final RemoteConfigRepository_Factory INSTANCE = new RemoteConfigRepository_Factory();
  }
}
