/*
 * Builds StartShowroomVisitUseCase objects for Dagger from a single ShowroomRepository provider.
 * get() reads the provider and passes the repository to newInstance, which calls the use case
 * constructor. Both create overloads produce the same factory; the javax.inject one wraps its
 * provider first.
 */
package com.privivel.vinconnect.leads.showroom.domain;

import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StartShowroomVisitUseCase_Factory implements Factory<StartShowroomVisitUseCase> {
  private final Provider<ShowroomRepository> repositoryProvider;

  public StartShowroomVisitUseCase_Factory(Provider<ShowroomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartShowroomVisitUseCase get() {
    // The repository is fetched when this call runs, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static StartShowroomVisitUseCase_Factory create(
      javax.inject.Provider<ShowroomRepository> repositoryProvider) {
    return new StartShowroomVisitUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static StartShowroomVisitUseCase_Factory create(
      Provider<ShowroomRepository> repositoryProvider) {
    return new StartShowroomVisitUseCase_Factory(repositoryProvider);
  }

  public static StartShowroomVisitUseCase newInstance(ShowroomRepository repository) {
    return new StartShowroomVisitUseCase(repository);
  }
}
