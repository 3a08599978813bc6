/*
 * Supplies a CustomerWorker from NetworkModule.providesCustomerWorker to Dagger; get() and the
 * static method share one path, and nothing is stored apart from the module reference.
 */
package com.privivel.vinconnect.net;

import com.privivel.vinconnect.customers.salesassignments.CustomerWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesCustomerWorkerFactory implements Factory<CustomerWorker> {
  private final NetworkModule module;

  public NetworkModule_ProvidesCustomerWorkerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CustomerWorker get() {
    return providesCustomerWorker(module);
  }

  public static NetworkModule_ProvidesCustomerWorkerFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesCustomerWorkerFactory(module);
  }

  public static CustomerWorker providesCustomerWorker(NetworkModule instance) {
    // Throws NullPointerException when the module method returns null, so an injected
    // CustomerWorker is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomerWorker());
  }
}
