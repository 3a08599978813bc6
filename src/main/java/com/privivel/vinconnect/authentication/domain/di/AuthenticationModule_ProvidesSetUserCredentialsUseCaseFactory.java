/*
 * Hands SetUserCredentialsUseCase to the Dagger graph, built by
 * AuthenticationModule.providesSetUserCredentialsUseCase from a permissions-update use case and a
 * shared-preferences-update use case. get() resolves both providers, permissions first, then
 * passes them to the static helper. The helper rejects a null result. The create overloads accept
 * either javax.inject or Dagger providers and wrap the former.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.domain.usecases.SetUserCredentialsUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserPermissionsUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserSharedPreferencesUseCase;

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
public final class AuthenticationModule_ProvidesSetUserCredentialsUseCaseFactory implements Factory<SetUserCredentialsUseCase> {
  // Module whose providesSetUserCredentialsUseCase builds the result on every get().
  private final AuthenticationModule module;

  private final Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider;

  private final Provider<UpdateUserSharedPreferencesUseCase> updateUserSharedPreferencesUseCaseProvider;

  // Keeps references only; no provider is called until get() runs.
  public AuthenticationModule_ProvidesSetUserCredentialsUseCaseFactory(AuthenticationModule module, Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider, Provider<UpdateUserSharedPreferencesUseCase> updateUserSharedPreferencesUseCaseProvider) {
    this.module = module;
    this.updateUserPermissionsUseCaseProvider = updateUserPermissionsUseCaseProvider;
    this.updateUserSharedPreferencesUseCaseProvider = updateUserSharedPreferencesUseCaseProvider;
  }

  @Override
  public SetUserCredentialsUseCase get() {
    // Both dependencies are fetched anew on each call, so the resulting use case gets whatever
    // instances the providers hand out at that moment.
    return providesSetUserCredentialsUseCase(module, updateUserPermissionsUseCaseProvider.get(), updateUserSharedPreferencesUseCaseProvider.get());
  }

  public static AuthenticationModule_ProvidesSetUserCredentialsUseCaseFactory create(AuthenticationModule module, javax.inject.Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider, javax.inject.Provider<UpdateUserSharedPreferencesUseCase> updateUserSharedPreferencesUseCaseProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider before being stored.
    return new AuthenticationModule_ProvidesSetUserCredentialsUseCaseFactory(module, Providers.asDaggerProvider(updateUserPermissionsUseCaseProvider), Providers.asDaggerProvider(updateUserSharedPreferencesUseCaseProvider));
  }

  public static AuthenticationModule_ProvidesSetUserCredentialsUseCaseFactory create(AuthenticationModule module, Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider, Provider<UpdateUserSharedPreferencesUseCase> updateUserSharedPreferencesUseCaseProvider) {
    return new AuthenticationModule_ProvidesSetUserCredentialsUseCaseFactory(module, updateUserPermissionsUseCaseProvider, updateUserSharedPreferencesUseCaseProvider);
  }

  // Static entry point that skips the providers. A null from the module method makes
  // checkNotNullFromProvides throw NullPointerException instead of returning null into the graph.
  public static SetUserCredentialsUseCase providesSetUserCredentialsUseCase(AuthenticationModule instance, UpdateUserPermissionsUseCase updateUserPermissionsUseCase, UpdateUserSharedPreferencesUseCase updateUserSharedPreferencesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesSetUserCredentialsUseCase(updateUserPermissionsUseCase, updateUserSharedPreferencesUseCase));
  }
}
