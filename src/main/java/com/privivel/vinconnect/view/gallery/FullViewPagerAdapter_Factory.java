/*
 * Builds a FullViewPagerAdapter for Dagger. Each get call asks two providers for a Context and the
 * fullPhotos String array and passes both, in that order, to the adapter's two-argument
 * constructor. The two create overloads differ only in provider type: the javax.inject form is
 * wrapped with Providers.asDaggerProvider, so the stored fields are dagger.internal providers
 * either way.
 */
package com.privivel.vinconnect.view.gallery;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FullViewPagerAdapter_Factory implements Factory<FullViewPagerAdapter> {
  private final Provider<Context> mContextProvider;

  private final Provider<String[]> fullPhotosProvider;

  public FullViewPagerAdapter_Factory(Provider<Context> mContextProvider,
      Provider<String[]> fullPhotosProvider) {
    this.mContextProvider = mContextProvider;
    this.fullPhotosProvider = fullPhotosProvider;
  }

  @Override
  public FullViewPagerAdapter get() {
    // Both providers are asked again on every call, so whether adapters share a Context or array
    // depends on how those bindings are scoped.
    return newInstance(mContextProvider.get(), fullPhotosProvider.get());
  }

  public static FullViewPagerAdapter_Factory create(javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<String[]> fullPhotosProvider) {
    return new FullViewPagerAdapter_Factory(Providers.asDaggerProvider(mContextProvider), Providers.asDaggerProvider(fullPhotosProvider));
  }

  public static FullViewPagerAdapter_Factory create(Provider<Context> mContextProvider,
      Provider<String[]> fullPhotosProvider) {
    return new FullViewPagerAdapter_Factory(mContextProvider, fullPhotosProvider);
  }

  public static FullViewPagerAdapter newInstance(Context mContext, String[] fullPhotos) {
    return new FullViewPagerAdapter(mContext, fullPhotos);
  }
}
