/*
 * Exposes ShowroomAbilitiesModule.provideTaskRunner as a Factory, and both get and the static
 * provideTaskRunner call the module each time.
 */
package com.privivel.crm_workflows.showroom.di;

import com.privivel.crm_workflows.showroom.use_cases.ShowroomVisitTaskRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowroomAbilitiesModule_ProvideTaskRunnerFactory implements Factory<ShowroomVisitTaskRunner> {
  private final ShowroomAbilitiesModule module;

  public ShowroomAbilitiesModule_ProvideTaskRunnerFactory(ShowroomAbilitiesModule module) {
    this.module = module;
  }

  @Override
  public ShowroomVisitTaskRunner get() {
    return provideTaskRunner(module);
  }

  public static ShowroomAbilitiesModule_ProvideTaskRunnerFactory create(ShowroomAbilitiesModule module) {
    return new ShowroomAbilitiesModule_ProvideTaskRunnerFactory(module);
  }

  public static ShowroomVisitTaskRunner provideTaskRunner(ShowroomAbilitiesModule instance) {
    // A null from the module throws here, so callers of this factory never receive a null runner.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskRunner());
  }
}
