/*
 * Supplies a DealerWorker to Dagger, calling NetworkModule.providesDealerWorker each time get()
 * runs, with no dependency besides the module and no cached result.
 */
package com.privivel.vinconnect.net;

import com.privivel.vinconnect.leads.repository.DealerWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesDealerWorkerFactory implements Factory<DealerWorker> {
  private final NetworkModule module;

  public NetworkModule_ProvidesDealerWorkerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DealerWorker get() {
    return providesDealerWorker(module);
  }

  public static NetworkModule_ProvidesDealerWorkerFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesDealerWorkerFactory(module);
  }

  public static DealerWorker providesDealerWorker(NetworkModule instance) {
    // The module's result passes a null check that throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.providesDealerWorker());
  }
}
