/*
 * Creates an AddLeadViewModel from six dependencies: use cases for lead types, lead sources, lead
 * creation and starting a showroom visit, plus the shared-preference settings and a coroutine
 * dispatcher. All six are held as providers and resolved only when get() runs. They are passed
 * positionally to the view model's constructor through newInstance. The dispatcher comes from
 * outside, so the view model does not pick its own threading.
 */
package com.privivel.vinconnect.leads.presentation;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.leads.domain.usecase.CreateLeadUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadSourcesUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadTypesUseCase;
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddLeadViewModel_Factory implements Factory<AddLeadViewModel> {
  /**
   * Each dependency has its own provider field, so none is resolved or created while the factory
   * is being built.
   */
  private final Provider<GetLeadTypesUseCase> getLeadTypesUseCaseProvider;

  private final Provider<GetLeadSourcesUseCase> getLeadSourcesUseCaseProvider;

  private final Provider<CreateLeadUseCase> createLeadUseCaseProvider;

  private final Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider;

  /**
   * Typed on the SharedPreferencesSettings class, so the bound provider must yield that class or a
   * subclass.
   */
  private final Provider<SharedPreferencesSettings> settingsProvider;

  /**
   * The view model receives whatever CoroutineDispatcher the graph binds here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddLeadViewModel_Factory(Provider<GetLeadTypesUseCase> getLeadTypesUseCaseProvider,
      Provider<GetLeadSourcesUseCase> getLeadSourcesUseCaseProvider,
      Provider<CreateLeadUseCase> createLeadUseCaseProvider,
      Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getLeadTypesUseCaseProvider = getLeadTypesUseCaseProvider;
    this.getLeadSourcesUseCaseProvider = getLeadSourcesUseCaseProvider;
    this.createLeadUseCaseProvider = createLeadUseCaseProvider;
    this.startShowroomVisitUseCaseProvider = startShowroomVisitUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddLeadViewModel get() {
    // All six providers are called on each get(), left to right in constructor order, and every
    // call returns a new view model.
    return newInstance(getLeadTypesUseCaseProvider.get(), getLeadSourcesUseCaseProvider.get(), createLeadUseCaseProvider.get(), startShowroomVisitUseCaseProvider.get(), settingsProvider.get(), dispatcherProvider.get());
  }

  public static AddLeadViewModel_Factory create(javax.inject.Provider<GetLeadTypesUseCase> getLeadTypesUseCaseProvider,
      javax.inject.Provider<GetLeadSourcesUseCase> getLeadSourcesUseCaseProvider,
      javax.inject.Provider<CreateLeadUseCase> createLeadUseCaseProvider,
      javax.inject.Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider, then all
    // six go to the constructor in the same order as the other overload.
    return new AddLeadViewModel_Factory(Providers.asDaggerProvider(getLeadTypesUseCaseProvider), Providers.asDaggerProvider(getLeadSourcesUseCaseProvider), Providers.asDaggerProvider(createLeadUseCaseProvider), Providers.asDaggerProvider(startShowroomVisitUseCaseProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static AddLeadViewModel_Factory create(Provider<GetLeadTypesUseCase> getLeadTypesUseCaseProvider,
      Provider<GetLeadSourcesUseCase> getLeadSourcesUseCaseProvider,
      Provider<CreateLeadUseCase> createLeadUseCaseProvider,
      Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddLeadViewModel_Factory(getLeadTypesUseCaseProvider, getLeadSourcesUseCaseProvider, createLeadUseCaseProvider, startShowroomVisitUseCaseProvider, settingsProvider, dispatcherProvider);
  }

  public static AddLeadViewModel newInstance(GetLeadTypesUseCase getLeadTypesUseCase, GetLeadSourcesUseCase getLeadSourcesUseCase, CreateLeadUseCase createLeadUseCase, StartShowroomVisitUseCase startShowroomVisitUseCase, SharedPreferencesSettings settings, CoroutineDispatcher dispatcher) {
    // Argument order must match AddLeadViewModel's constructor, so adding or reordering a
    // view-model parameter needs the matching change here, in get() and in both create overloads.
    return new AddLeadViewModel(getLeadTypesUseCase, getLeadSourcesUseCase, createLeadUseCase, startShowroomVisitUseCase, settings, dispatcher);
  }
}
