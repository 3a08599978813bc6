/*
 * Fills the groundControlFlagEnabledUseCase field of a CustomerNotesListFragment. injectMembers
 * takes one instance from the provider per call and assigns it through the static
 * injectGroundControlFlagEnabledUseCase, which writes the field directly. The field therefore has
 * to be visible from this package and stays unset until injection runs.
 */
package com.privivel.vinconnect.customers.notes;

import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerNotesListFragment: sets its @Inject fields (groundControlFlagEnabledUseCase).
 */
public final class CustomerNotesListFragment_MembersInjector implements MembersInjector<CustomerNotesListFragment> {
  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  public CustomerNotesListFragment_MembersInjector(Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
  }

  public static MembersInjector<CustomerNotesListFragment> create(Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    // Dagger providers go to the constructor unchanged.
    return new CustomerNotesListFragment_MembersInjector(groundControlFlagEnabledUseCaseProvider);
  }

  public static MembersInjector<CustomerNotesListFragment> create(javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    // A javax.inject provider is adapted with asDaggerProvider so the stored field always has the
    // dagger type.
    return new CustomerNotesListFragment_MembersInjector(Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider));
  }

  @Override
  public void injectMembers(CustomerNotesListFragment instance) {
    // The provider is asked afresh on each call, so injecting the same fragment twice overwrites
    // the field with whatever the provider returns then.
    injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCaseProvider.get());
  }

  public static void injectGroundControlFlagEnabledUseCase(CustomerNotesListFragment instance, GroundControlFlagEnabledUseCase groundControlFlagEnabledUseCase) {
    // Plain field assignment with no null check; a null argument leaves the field null.
    instance.groundControlFlagEnabledUseCase = groundControlFlagEnabledUseCase;
  }
}
