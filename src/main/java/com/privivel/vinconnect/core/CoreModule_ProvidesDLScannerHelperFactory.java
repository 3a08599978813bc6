/*
 * Supplies a DLScannerHelper for Dagger by asking the stored CoreModule for one on every get call.
 */
package com.privivel.vinconnect.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesDLScannerHelperFactory implements Factory<DLScannerHelper> {
  private final CoreModule module;

  public CoreModule_ProvidesDLScannerHelperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public DLScannerHelper get() {
    return providesDLScannerHelper(module);
  }

  public static CoreModule_ProvidesDLScannerHelperFactory create(CoreModule module) {
    return new CoreModule_ProvidesDLScannerHelperFactory(module);
  }

  public static DLScannerHelper providesDLScannerHelper(CoreModule instance) {
    // A null result from the module method is rejected with an exception instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesDLScannerHelper());
  }
}
