/*
 * Hands UpdateUserPermissionsUseCase to the Dagger graph by passing the PermissionManager from its
 * provider to AuthenticationModule.updateUserPermissionsUseCase. get() resolves the manager and
 * calls the static helper, which refuses a null result. The create overloads differ only in the
 * provider type they accept.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserPermissionsUseCase;
import com.privivel.vinconnect.core.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationModule_UpdateUserPermissionsUseCaseFactory implements Factory<UpdateUserPermissionsUseCase> {
  private final AuthenticationModule module;

  // Supplies the PermissionManager the use case is built around; it is read once per get().
  private final Provider<PermissionManager> permissionManagerProvider;

  public AuthenticationModule_UpdateUserPermissionsUseCaseFactory(AuthenticationModule module, Provider<PermissionManager> permissionManagerProvider) {
    this.module = module;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public UpdateUserPermissionsUseCase get() {
    // A new use case is requested from the module on each call, since this factory stores no
    // result.
    return updateUserPermissionsUseCase(module, permissionManagerProvider.get());
  }

  public static AuthenticationModule_UpdateUserPermissionsUseCaseFactory create(AuthenticationModule module, javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    // Wraps the javax.inject provider so the field holds Dagger's Provider type.
    return new AuthenticationModule_UpdateUserPermissionsUseCaseFactory(module, Providers.asDaggerProvider(permissionManagerProvider));
  }

  public static AuthenticationModule_UpdateUserPermissionsUseCaseFactory create(AuthenticationModule module, Provider<PermissionManager> permissionManagerProvider) {
    return new AuthenticationModule_UpdateUserPermissionsUseCaseFactory(module, permissionManagerProvider);
  }

  // Callable without a factory instance; a null result from the module throws
  // NullPointerException.
  public static UpdateUserPermissionsUseCase updateUserPermissionsUseCase(AuthenticationModule instance, PermissionManager permissionManager) {
    return Preconditions.checkNotNullFromProvides(instance.updateUserPermissionsUseCase(permissionManager));
  }
}
