/*
 * Fills the injected fields of a DLScannerActivity. injectMembers pulls one ReleaseLogger and one
 * DLScannerHelper from their providers and writes them straight into the activity's fields through
 * the static setters. The activity must already be constructed, because injection only assigns
 * fields on an existing instance.
 */
package com.privivel.vinconnect.core;

import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DLScannerActivity_MembersInjector implements MembersInjector<DLScannerActivity> {
  private final Provider<ReleaseLogger> releaseLoggerProvider;

  private final Provider<DLScannerHelper> dlScannerHelperProvider;

  public DLScannerActivity_MembersInjector(Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider) {
    this.releaseLoggerProvider = releaseLoggerProvider;
    this.dlScannerHelperProvider = dlScannerHelperProvider;
  }

  public static MembersInjector<DLScannerActivity> create(
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<DLScannerHelper> dlScannerHelperProvider) {
    return new DLScannerActivity_MembersInjector(releaseLoggerProvider, dlScannerHelperProvider);
  }

  public static MembersInjector<DLScannerActivity> create(
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider,
      javax.inject.Provider<DLScannerHelper> dlScannerHelperProvider) {
    return new DLScannerActivity_MembersInjector(Providers.asDaggerProvider(releaseLoggerProvider), Providers.asDaggerProvider(dlScannerHelperProvider));
  }

  /**
   * The logger is set before the helper. Each call asks both providers anew, so a second injection
   * may put different objects in place if the providers are unscoped.
   */
  @Override
  public void injectMembers(DLScannerActivity instance) {
    injectReleaseLogger(instance, releaseLoggerProvider.get());
    injectDlScannerHelper(instance, dlScannerHelperProvider.get());
  }

  /**
   * Writes the field directly, which needs the activity's field to be visible from this package.
   */
  public static void injectReleaseLogger(DLScannerActivity instance, ReleaseLogger releaseLogger) {
    instance.releaseLogger = releaseLogger;
  }

  public static void injectDlScannerHelper(DLScannerActivity instance,
      DLScannerHelper dlScannerHelper) {
    instance.dlScannerHelper = dlScannerHelper;
  }
}
