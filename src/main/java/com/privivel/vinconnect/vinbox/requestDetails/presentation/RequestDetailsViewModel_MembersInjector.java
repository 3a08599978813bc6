/*
 * Fills the settings and permissions fields of an already constructed RequestDetailsViewModel.
 * injectMembers draws one value from each stored provider and hands it to the static
 * injectSettings and injectPermissions helpers, which RequestDetailsViewModel_Factory also calls
 * directly after construction. Because both fields are assigned from this class, they cannot be
 * private in the view model.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestDetailsViewModel_MembersInjector implements MembersInjector<RequestDetailsViewModel> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<PermissionManager> permissionsProvider;

  public RequestDetailsViewModel_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionsProvider) {
    this.settingsProvider = settingsProvider;
    this.permissionsProvider = permissionsProvider;
  }

  public static MembersInjector<RequestDetailsViewModel> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionsProvider) {
    return new RequestDetailsViewModel_MembersInjector(settingsProvider, permissionsProvider);
  }

  public static MembersInjector<RequestDetailsViewModel> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<PermissionManager> permissionsProvider) {
    return new RequestDetailsViewModel_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(permissionsProvider));
  }

  @Override
  public void injectMembers(RequestDetailsViewModel instance) {
    // Settings are written before permissions; neither assignment reads the other, so this order
    // carries no dependency.
    injectSettings(instance, settingsProvider.get());
    injectPermissions(instance, permissionsProvider.get());
  }

  public static void injectSettings(RequestDetailsViewModel instance,
      SharedPreferencesSettings settings) {
    // Plain assignment overwrites any earlier value, so a second injection replaces the field with
    // whatever the provider returns at that time.
    instance.settings = settings;
  }

  public static void injectPermissions(RequestDetailsViewModel instance,
      PermissionManager permissions) {
    instance.permissions = permissions;
  }
}
