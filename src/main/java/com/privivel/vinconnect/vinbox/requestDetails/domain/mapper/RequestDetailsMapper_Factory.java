/*
 * Supplies RequestDetailsMapper objects to Dagger. One factory object is shared by everyone who
 * calls create, but each get call still builds a new mapper.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.mapper;

import dagger.internal.Factory;

public final class RequestDetailsMapper_Factory implements Factory<RequestDetailsMapper> {
  @Override
  public RequestDetailsMapper get() {
    return newInstance();
  }

  public static RequestDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestDetailsMapper newInstance() {
    return new RequestDetailsMapper();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, and it does so once,
   * even when several threads call at the same time.
   */
  private static final class InstanceHolder {
    static final RequestDetailsMapper_Factory INSTANCE = new RequestDetailsMapper_Factory();
  }
}
