/*
 * Hands GetInboundNotification use cases to Dagger; the factory is one shared object, and get
 * creates a new use case every time it runs.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.usecase;

import dagger.internal.Factory;

public final class GetInboundNotification_Factory implements Factory<GetInboundNotification> {
  @Override
  public GetInboundNotification get() {
    return newInstance();
  }

  public static GetInboundNotification_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetInboundNotification newInstance() {
    return new GetInboundNotification();
  }

  /**
   * The holder defers building the shared factory until create touches it, relying on class
   * initialization for single, thread-safe setup.
   */
  private static final class InstanceHolder {
    static final GetInboundNotification_Factory INSTANCE = new GetInboundNotification_Factory();
  }
}
