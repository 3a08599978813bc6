package com.privivel.crm_workflows.showroom.di;

import com.privivel.crm_workflows.showroom.ShowroomVisitActivity;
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
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder showroomAbilitiesModule(ShowroomAbilitiesModule showroomAbilitiesModule) {
      Preconditions.checkNotNull(showroomAbilitiesModule);
      return this;
    }

    public ShowroomAbilitiesComponent build() {
      return new ShowroomAbilitiesComponentImpl();
    }
  }

  private static final class ShowroomAbilitiesComponentImpl implements ShowroomAbilitiesComponent {
    private final ShowroomAbilitiesComponentImpl showroomAbilitiesComponentImpl = this;

    private ShowroomAbilitiesComponentImpl() {
    }

    @Override
    public void inject(ShowroomVisitActivity activity) {
    }
  }
}
