/*
 * Fills in the image cache and the flag use case on an AttachmentDetailsFragment. The injector
 * keeps one provider per field. injectMembers reads both providers and assigns each result through
 * its static setter, which writes the field directly and so needs that field to be reachable from
 * this package.
 */
package com.privivel.vinconnect.customers.attachments;

import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;
import com.privivel.vinconnect.net.LruBitmapCache;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for AttachmentDetailsFragment: sets its @Inject fields (imageCache, groundControlFlagEnabledUseCase).
 */
public final class AttachmentDetailsFragment_MembersInjector implements MembersInjector<AttachmentDetailsFragment> {
  private final Provider<LruBitmapCache> imageCacheProvider;

  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  public AttachmentDetailsFragment_MembersInjector(Provider<LruBitmapCache> imageCacheProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    this.imageCacheProvider = imageCacheProvider;
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
  }

  public static MembersInjector<AttachmentDetailsFragment> create(Provider<LruBitmapCache> imageCacheProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new AttachmentDetailsFragment_MembersInjector(imageCacheProvider, groundControlFlagEnabledUseCaseProvider);
  }

  /**
   * Adapts the javax.inject.Provider arguments with asDaggerProvider before delegating to the
   * constructor.
   */
  public static MembersInjector<AttachmentDetailsFragment> create(javax.inject.Provider<LruBitmapCache> imageCacheProvider,
      javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new AttachmentDetailsFragment_MembersInjector(Providers.asDaggerProvider(imageCacheProvider), Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider));
  }

  @Override
  public void injectMembers(AttachmentDetailsFragment instance) {
    // The image cache is set first; if the second provider throws, the fragment is left with only
    // imageCache assigned.
    injectImageCache(instance, imageCacheProvider.get());
    injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCaseProvider.get());
  }

  /**
   * Public and static so a caller can set this one field by itself without running the whole
   * injection.
   */
  public static void injectImageCache(AttachmentDetailsFragment instance, LruBitmapCache imageCache) {
    instance.imageCache = imageCache;
  }

  /**
   * Overwrites any earlier value; no null check is made on either argument.
   */
  public static void injectGroundControlFlagEnabledUseCase(AttachmentDetailsFragment instance, GroundControlFlagEnabledUseCase groundControlFlagEnabledUseCase) {
    instance.groundControlFlagEnabledUseCase = groundControlFlagEnabledUseCase;
  }
}
