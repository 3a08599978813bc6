/*
 * Hands CallRepository to the Dagger graph by passing the CallRemoteDataSource from its provider
 * to CallModule.providesCallRepository. get() resolves the data source and calls the static
 * helper, which throws on a null result. The create overloads take javax.inject or Dagger
 * providers.
 */
package com.privivel.vinconnect.calls.di;

import com.privivel.vinconnect.calls.data.CallRepository;
import com.privivel.vinconnect.calls.data.remote.CallRemoteDataSource;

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
public final class CallModule_ProvidesCallRepositoryFactory implements Factory<CallRepository> {
  private final CallModule module;

  // Provider whose value the module wraps into the repository on each get().
  private final Provider<CallRemoteDataSource> callRemoteDataSourceProvider;

  public CallModule_ProvidesCallRepositoryFactory(CallModule module, Provider<CallRemoteDataSource> callRemoteDataSourceProvider) {
    this.module = module;
    this.callRemoteDataSourceProvider = callRemoteDataSourceProvider;
  }

  @Override
  public CallRepository get() {
    // The repository is requested from the module on every call; this factory caches nothing.
    return providesCallRepository(module, callRemoteDataSourceProvider.get());
  }

  public static CallModule_ProvidesCallRepositoryFactory create(CallModule module, javax.inject.Provider<CallRemoteDataSource> callRemoteDataSourceProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider.
    return new CallModule_ProvidesCallRepositoryFactory(module, Providers.asDaggerProvider(callRemoteDataSourceProvider));
  }

  public static CallModule_ProvidesCallRepositoryFactory create(CallModule module, Provider<CallRemoteDataSource> callRemoteDataSourceProvider) {
    return new CallModule_ProvidesCallRepositoryFactory(module, callRemoteDataSourceProvider);
  }

  // A null from the module method becomes a NullPointerException from checkNotNullFromProvides.
  public static CallRepository providesCallRepository(CallModule instance, CallRemoteDataSource callRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesCallRepository(callRemoteDataSource));
  }
}
