/*
 * Creates a Device for Dagger from a Context: get() takes a Context from contextProvider and
 * passes it to NetworkModule.providesDevice, whose result must be non-null or a
 * NullPointerException is thrown. Both create overloads end in the same constructor; the
 * javax.inject variant first adapts its provider with Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.net;

import android.content.Context;

import com.privivel.vinconnect.core.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvidesDeviceFactory implements Factory<Device> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesDeviceFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Device get() {
    // The Context is requested on each call, so every get() builds through the module with
    // whatever Context the provider currently returns.
    return providesDevice(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesDeviceFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesDeviceFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_ProvidesDeviceFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesDeviceFactory(module, contextProvider);
  }

  public static Device providesDevice(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDevice(context));
  }
}
