/*
 * Gives an AttachmentEditFragment its GroundControlFlagEnabledUseCase once the fragment exists.
 * The single provider is stored at construction. Every injectMembers call asks it for a value and
 * assigns that value to the fragment's field through the static setter, overwriting whatever was
 * there.
 */
package com.privivel.vinconnect.customers.attachments;

import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for AttachmentEditFragment: sets its @Inject fields (groundControlFlagEnabledUseCase).
 */
public final class AttachmentEditFragment_MembersInjector implements MembersInjector<AttachmentEditFragment> {
  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  public AttachmentEditFragment_MembersInjector(Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
  }

  public static MembersInjector<AttachmentEditFragment> create(Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new AttachmentEditFragment_MembersInjector(groundControlFlagEnabledUseCaseProvider);
  }

  /**
   * Wraps a javax.inject.Provider with asDaggerProvider so it can be stored like the other
   * overload's argument.
   */
  public static MembersInjector<AttachmentEditFragment> create(javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new AttachmentEditFragment_MembersInjector(Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider));
  }

  @Override
  public void injectMembers(AttachmentEditFragment instance) {
    injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCaseProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; a null instance fails with a
   * NullPointerException on the assignment.
   */
  public static void injectGroundControlFlagEnabledUseCase(AttachmentEditFragment instance, GroundControlFlagEnabledUseCase groundControlFlagEnabledUseCase) {
    instance.groundControlFlagEnabledUseCase = groundControlFlagEnabledUseCase;
  }
}
