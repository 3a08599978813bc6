/*
 * Supplies the LoginToAppUseCase, the one use case here built from other use cases as well as the
 * credential repository. Its other inputs are UpdateUserPermissionsUseCase,
 * UpdateUserSharedPreferencesUseCase and ExtractDealListValueUseCase. get() draws each of the four
 * from its provider and passes them to AuthenticationModule.providesLoginUseCase through the
 * static provides method, which rejects a null result. Nothing is cached, so every get() resolves
 * all four dependencies and calls the module again.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.usecases.ExtractDealListValueUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.LoginToAppUseCase;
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
public final class AuthenticationModule_ProvidesLoginUseCaseFactory implements Factory<LoginToAppUseCase> {
  // Module instance whose providesLoginUseCase method does the assembly.
  private final AuthenticationModule module;

  private final Provider<CredentialRepository> repositoryProvider;

  // The three use-case providers are queried once per get() and never at construction.
  private final Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider;

  private final Provider<UpdateUserSharedPreferencesUseCase> updateUserSharedPreferencesUseCaseProvider;

  private final Provider<ExtractDealListValueUseCase> extractDealListValueUseCaseProvider;

  public AuthenticationModule_ProvidesLoginUseCaseFactory(AuthenticationModule module, Provider<CredentialRepository> repositoryProvider, Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider, Provider<UpdateUserSharedPreferencesUseCase> updateUserSharedPreferencesUseCaseProvider, Provider<ExtractDealListValueUseCase> extractDealListValueUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.updateUserPermissionsUseCaseProvider = updateUserPermissionsUseCaseProvider;
    this.updateUserSharedPreferencesUseCaseProvider = updateUserSharedPreferencesUseCaseProvider;
    this.extractDealListValueUseCaseProvider = extractDealListValueUseCaseProvider;
  }

  @Override
  public LoginToAppUseCase get() {
    // Java evaluates arguments left to right, so providers run in this order: repository, then the
    // permissions, shared-preferences and deal-list use cases.
    return providesLoginUseCase(module, repositoryProvider.get(), updateUserPermissionsUseCaseProvider.get(), updateUserSharedPreferencesUseCaseProvider.get(), extractDealListValueUseCaseProvider.get());
  }

  public static AuthenticationModule_ProvidesLoginUseCaseFactory create(AuthenticationModule module, javax.inject.Provider<CredentialRepository> repositoryProvider, javax.inject.Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider, javax.inject.Provider<UpdateUserSharedPreferencesUseCase> updateUserSharedPreferencesUseCaseProvider, javax.inject.Provider<ExtractDealListValueUseCase> extractDealListValueUseCaseProvider) {
    // Wraps all four javax.inject providers into Dagger's Provider type; the next overload stores
    // Dagger providers as given.
    return new AuthenticationModule_ProvidesLoginUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(updateUserPermissionsUseCaseProvider), Providers.asDaggerProvider(updateUserSharedPreferencesUseCaseProvider), Providers.asDaggerProvider(extractDealListValueUseCaseProvider));
  }

  public static AuthenticationModule_ProvidesLoginUseCaseFactory create(AuthenticationModule module, Provider<CredentialRepository> repositoryProvider, Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider, Provider<UpdateUserSharedPreferencesUseCase> updateUserSharedPreferencesUseCaseProvider, Provider<ExtractDealListValueUseCase> extractDealListValueUseCaseProvider) {
    // Used when the caller already holds Dagger Provider instances, so they are not wrapped a
    // second time.
    return new AuthenticationModule_ProvidesLoginUseCaseFactory(module, repositoryProvider, updateUserPermissionsUseCaseProvider, updateUserSharedPreferencesUseCaseProvider, extractDealListValueUseCaseProvider);
  }

  public static LoginToAppUseCase providesLoginUseCase(AuthenticationModule instance, CredentialRepository repository, UpdateUserPermissionsUseCase updateUserPermissionsUseCase, UpdateUserSharedPreferencesUseCase updateUserSharedPreferencesUseCase, ExtractDealListValueUseCase extractDealListValueUseCase) {
    // Throws NullPointerException if the module returns null; the argument order here must match
    // the module method's parameters.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginUseCase(repository, updateUserPermissionsUseCase, updateUserSharedPreferencesUseCase, extractDealListValueUseCase));
  }
}
