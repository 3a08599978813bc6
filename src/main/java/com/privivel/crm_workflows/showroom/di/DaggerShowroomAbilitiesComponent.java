/*
 * Builds the ShowroomAbilitiesComponent that sets ShowroomVisitActivity's task runner. The builder
 * holds an optional module and the component keeps it. On inject, the component gets a runner
 * through the module factory's static provideTaskRunner and writes it with
 * ShowroomVisitActivity_MembersInjector.
 */
package com.privivel.crm_workflows.showroom.di;

import com.privivel.crm_workflows.showroom.ShowroomVisitActivity;
import com.privivel.crm_workflows.showroom.ShowroomVisitActivity_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerShowroomAbilitiesComponent {
  private DaggerShowroomAbilitiesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ShowroomAbilitiesComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private ShowroomAbilitiesModule showroomAbilitiesModule;

    private Builder() {
    }

    public Builder showroomAbilitiesModule(ShowroomAbilitiesModule showroomAbilitiesModule) {
      // A null module fails here at once rather than later during injection.
      this.showroomAbilitiesModule = Preconditions.checkNotNull(showroomAbilitiesModule);
      return this;
    }

    public ShowroomAbilitiesComponent build() {
      // With no module supplied, a default one is created, so create() and builder().build() give
      // equal components.
      if (showroomAbilitiesModule == null) {
        this.showroomAbilitiesModule = new ShowroomAbilitiesModule();
      }
      return new ShowroomAbilitiesComponentImpl(showroomAbilitiesModule);
    }
  }

  private static final class ShowroomAbilitiesComponentImpl implements ShowroomAbilitiesComponent {
    private final ShowroomAbilitiesModule showroomAbilitiesModule;

    private final ShowroomAbilitiesComponentImpl showroomAbilitiesComponentImpl = this;

    private ShowroomAbilitiesComponentImpl(ShowroomAbilitiesModule showroomAbilitiesModuleParam) {
      this.showroomAbilitiesModule = showroomAbilitiesModuleParam;
    }

    @Override
    public void inject(ShowroomVisitActivity activity) {
      injectShowroomVisitActivity(activity);
    }

    private ShowroomVisitActivity injectShowroomVisitActivity(ShowroomVisitActivity instance) {
      // Nothing is cached here, so each inject call invokes the module's provideTaskRunner again.
      ShowroomVisitActivity_MembersInjector.injectTaskRunner(instance, ShowroomAbilitiesModule_ProvideTaskRunnerFactory.provideTaskRunner(showroomAbilitiesModule));
      return instance;
    }
  }
}
