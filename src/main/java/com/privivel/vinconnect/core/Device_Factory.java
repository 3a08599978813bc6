/*
 * Builds a Device from a Context for the Dagger graph; each get takes a Context from the provider
 * and constructs a new Device.
 */
package com.privivel.vinconnect.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Device_Factory implements Factory<Device> {
  private final Provider<Context> contextProvider;

  public Device_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Device get() {
    return newInstance(contextProvider.get());
  }

  public static Device_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new Device_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static Device_Factory create(Provider<Context> contextProvider) {
    return new Device_Factory(contextProvider);
  }

  /**
   * Calls the constructor directly with no null check, unlike the module-backed factories.
   */
  public static Device newInstance(Context context) {
    return new Device(context);
  }
}
