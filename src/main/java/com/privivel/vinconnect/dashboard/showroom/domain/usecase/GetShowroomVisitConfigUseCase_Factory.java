/*
 * Builds GetShowroomVisitConfigUseCase objects, asking the stored provider for a
 * ShowroomRepository on every get call and passing it to the constructor, so each get returns a
 * new use case.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.usecase;

import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetShowroomVisitConfigUseCase_Factory implements Factory<GetShowroomVisitConfigUseCase> {
  // Asked on every get rather than once, so whether use cases share a repository depends on the
  // provider's scoping.
  private final Provider<ShowroomRepository> showroomRepositoryProvider;

  public GetShowroomVisitConfigUseCase_Factory(
      Provider<ShowroomRepository> showroomRepositoryProvider) {
    this.showroomRepositoryProvider = showroomRepositoryProvider;
  }

  @Override
  public GetShowroomVisitConfigUseCase get() {
    return newInstance(showroomRepositoryProvider.get());
  }

  // Overload for javax.inject providers; Providers.asDaggerProvider adapts the argument so get
  // behaves the same for either provider type.
  public static GetShowroomVisitConfigUseCase_Factory create(
      javax.inject.Provider<ShowroomRepository> showroomRepositoryProvider) {
    return new GetShowroomVisitConfigUseCase_Factory(Providers.asDaggerProvider(showroomRepositoryProvider));
  }

  public static GetShowroomVisitConfigUseCase_Factory create(
      Provider<ShowroomRepository> showroomRepositoryProvider) {
    return new GetShowroomVisitConfigUseCase_Factory(showroomRepositoryProvider);
  }

  // Skips the provider entirely, for callers that already hold a repository.
  public static GetShowroomVisitConfigUseCase newInstance(ShowroomRepository showroomRepository) {
    return new GetShowroomVisitConfigUseCase(showroomRepository);
  }
}
