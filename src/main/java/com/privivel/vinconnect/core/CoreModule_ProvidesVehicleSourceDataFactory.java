/*
 * Supplies VehicleSourceData by asking CoreModule directly, with no other inputs; each get calls
 * the module method again.
 */
package com.privivel.vinconnect.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesVehicleSourceDataFactory implements Factory<VehicleSourceData> {
  private final CoreModule module;

  public CoreModule_ProvidesVehicleSourceDataFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public VehicleSourceData get() {
    return providesVehicleSourceData(module);
  }

  public static CoreModule_ProvidesVehicleSourceDataFactory create(CoreModule module) {
    return new CoreModule_ProvidesVehicleSourceDataFactory(module);
  }

  /**
   * Checks the module's result for null and throws NullPointerException rather than returning it.
   */
  public static VehicleSourceData providesVehicleSourceData(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVehicleSourceData());
  }
}
