/*
 * Assembles RequestDetailsViewModel instances for Dagger in two stages. First the mapper, the
 * override-assignation use case and the inbound-notification use case go through the constructor.
 * Then settings and the permission manager are set as fields through
 * RequestDetailsViewModel_MembersInjector. The factory holds five providers, one per dependency,
 * and each get call asks every one of them for a value, so the view model is fully wired before it
 * is returned. The create overloads match those of the other factories, adapting javax.inject
 * providers when needed.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.vinbox.requestDetails.domain.mapper.RequestDetailsMapper;
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.GetInboundNotification;
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.ManageOverrideAssignation;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestDetailsViewModel_Factory implements Factory<RequestDetailsViewModel> {
  private final Provider<RequestDetailsMapper> requestDetailsMapperProvider;

  private final Provider<ManageOverrideAssignation> manageOverrideAssignationProvider;

  private final Provider<GetInboundNotification> getInboundNotificationProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<PermissionManager> permissionsProvider;

  public RequestDetailsViewModel_Factory(
      Provider<RequestDetailsMapper> requestDetailsMapperProvider,
      Provider<ManageOverrideAssignation> manageOverrideAssignationProvider,
      Provider<GetInboundNotification> getInboundNotificationProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionsProvider) {
    this.requestDetailsMapperProvider = requestDetailsMapperProvider;
    this.manageOverrideAssignationProvider = manageOverrideAssignationProvider;
    this.getInboundNotificationProvider = getInboundNotificationProvider;
    this.settingsProvider = settingsProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public RequestDetailsViewModel get() {
    // newInstance covers only the three constructor arguments. Settings and permissions are not
    // constructor parameters, so the object is not yet complete after this line.
    RequestDetailsViewModel instance = newInstance(requestDetailsMapperProvider.get(), manageOverrideAssignationProvider.get(), getInboundNotificationProvider.get());
    // Field injection has to follow construction because it writes onto the existing instance;
    // code running inside the constructor therefore cannot rely on settings or permissions.
    RequestDetailsViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    RequestDetailsViewModel_MembersInjector.injectPermissions(instance, permissionsProvider.get());
    return instance;
  }

  public static RequestDetailsViewModel_Factory create(
      javax.inject.Provider<RequestDetailsMapper> requestDetailsMapperProvider,
      javax.inject.Provider<ManageOverrideAssignation> manageOverrideAssignationProvider,
      javax.inject.Provider<GetInboundNotification> getInboundNotificationProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<PermissionManager> permissionsProvider) {
    // Each javax.inject provider is wrapped separately, keeping the parameter order the
    // constructor expects.
    return new RequestDetailsViewModel_Factory(Providers.asDaggerProvider(requestDetailsMapperProvider), Providers.asDaggerProvider(manageOverrideAssignationProvider), Providers.asDaggerProvider(getInboundNotificationProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(permissionsProvider));
  }

  public static RequestDetailsViewModel_Factory create(
      Provider<RequestDetailsMapper> requestDetailsMapperProvider,
      Provider<ManageOverrideAssignation> manageOverrideAssignationProvider,
      Provider<GetInboundNotification> getInboundNotificationProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionsProvider) {
    return new RequestDetailsViewModel_Factory(requestDetailsMapperProvider, manageOverrideAssignationProvider, getInboundNotificationProvider, settingsProvider, permissionsProvider);
  }

  /**
   * This static entry point bypasses the providers and skips field injection. A caller using it
   * directly must set settings and permissions itself, for example through the members injector's
   * static methods.
   */
  public static RequestDetailsViewModel newInstance(RequestDetailsMapper requestDetailsMapper,
      ManageOverrideAssignation manageOverrideAssignation,
      GetInboundNotification getInboundNotification) {
    return new RequestDetailsViewModel(requestDetailsMapper, manageOverrideAssignation, getInboundNotification);
  }
}
