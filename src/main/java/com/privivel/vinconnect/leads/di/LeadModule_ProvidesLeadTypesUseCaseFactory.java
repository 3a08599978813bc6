/*
 * Supplies a GetLeadTypesUseCase straight from LeadModule's providesLeadTypesUseCase, which takes
 * no dependencies. Each get() makes a new module call and null-checks the result.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.domain.usecase.GetLeadTypesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadModule_ProvidesLeadTypesUseCaseFactory implements Factory<GetLeadTypesUseCase> {
  private final LeadModule module;

  public LeadModule_ProvidesLeadTypesUseCaseFactory(LeadModule module) {
    this.module = module;
  }

  @Override
  public GetLeadTypesUseCase get() {
    return providesLeadTypesUseCase(module);
  }

  public static LeadModule_ProvidesLeadTypesUseCaseFactory create(LeadModule module) {
    return new LeadModule_ProvidesLeadTypesUseCaseFactory(module);
  }

  public static GetLeadTypesUseCase providesLeadTypesUseCase(LeadModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLeadTypesUseCase());
  }
}
