/*
 * Builds LegacyShowroomVisitViewModel objects for Dagger. The factory holds seven dependency
 * providers, and each get() call first constructs the view model with its no-argument constructor.
 * It then fills the seven fields by passing one value from each provider to the static setters of
 * LegacyShowroomVisitViewModel_MembersInjector. The providers are only stored when the factory is
 * built, and nothing is resolved until get(). The two create overloads are the entry points: one
 * accepts javax.inject providers and wraps them, and the other takes Dagger's own provider type
 * unchanged.
 */
package com.privivel.vinconnect.dashboard.showroom.view;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitByIdUseCase;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitConfigUseCase;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.UpdateShowroomVisitByIdUseCase;
import com.privivel.vinconnect.leads.repository.DealerWorker;
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LegacyShowroomVisitViewModel_Factory implements Factory<LegacyShowroomVisitViewModel> {
  /**
   * Each provider field is read only inside get(), once per call. A provider that throws therefore
   * fails there rather than when the factory is built, and a null result is assigned to the view
   * model as it is.
   */
  private final Provider<GetShowroomVisitConfigUseCase> getShowroomVisitConfigUseCaseProvider;

  private final Provider<GetShowroomVisitByIdUseCase> getShowroomVisitByIdUseCaseProvider;

  private final Provider<UpdateShowroomVisitByIdUseCase> updateShowroomVisitByIdUseCaseProvider;

  private final Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider;

  private final Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider;

  private final Provider<DealerWorker> dealerWorkerProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  /**
   * Keeps the providers without calling them, so creating the factory does not resolve any of the
   * seven dependencies.
   */
  public LegacyShowroomVisitViewModel_Factory(
      Provider<GetShowroomVisitConfigUseCase> getShowroomVisitConfigUseCaseProvider,
      Provider<GetShowroomVisitByIdUseCase> getShowroomVisitByIdUseCaseProvider,
      Provider<UpdateShowroomVisitByIdUseCase> updateShowroomVisitByIdUseCaseProvider,
      Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      Provider<DealerWorker> dealerWorkerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.getShowroomVisitConfigUseCaseProvider = getShowroomVisitConfigUseCaseProvider;
    this.getShowroomVisitByIdUseCaseProvider = getShowroomVisitByIdUseCaseProvider;
    this.updateShowroomVisitByIdUseCaseProvider = updateShowroomVisitByIdUseCaseProvider;
    this.getTradeInLeadVehiclesUseCaseProvider = getTradeInLeadVehiclesUseCaseProvider;
    this.getCrmUsersByDealerIdProvider = getCrmUsersByDealerIdProvider;
    this.dealerWorkerProvider = dealerWorkerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public LegacyShowroomVisitViewModel get() {
    // The view model takes no constructor arguments, so it starts with all seven fields unset
    // until the injector calls below finish. Returning it before them would hand out a half-built
    // object.
    LegacyShowroomVisitViewModel instance = newInstance();
    // Fields are filled in a fixed order: config, by-id lookup, update, trade-in vehicles, CRM
    // users, dealer worker and network repository. Each line calls its provider exactly once, so
    // two get() calls ask every provider twice.
    LegacyShowroomVisitViewModel_MembersInjector.injectGetShowroomVisitConfigUseCase(instance, getShowroomVisitConfigUseCaseProvider.get());
    LegacyShowroomVisitViewModel_MembersInjector.injectGetShowroomVisitByIdUseCase(instance, getShowroomVisitByIdUseCaseProvider.get());
    LegacyShowroomVisitViewModel_MembersInjector.injectUpdateShowroomVisitByIdUseCase(instance, updateShowroomVisitByIdUseCaseProvider.get());
    LegacyShowroomVisitViewModel_MembersInjector.injectGetTradeInLeadVehiclesUseCase(instance, getTradeInLeadVehiclesUseCaseProvider.get());
    LegacyShowroomVisitViewModel_MembersInjector.injectGetCrmUsersByDealerId(instance, getCrmUsersByDealerIdProvider.get());
    LegacyShowroomVisitViewModel_MembersInjector.injectDealerWorker(instance, dealerWorkerProvider.get());
    LegacyShowroomVisitViewModel_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    return instance;
  }

  /**
   * Adapter overload that wraps each javax.inject.Provider with Providers.asDaggerProvider, so the
   * constructor only ever receives Dagger's internal provider type.
   */
  public static LegacyShowroomVisitViewModel_Factory create(
      javax.inject.Provider<GetShowroomVisitConfigUseCase> getShowroomVisitConfigUseCaseProvider,
      javax.inject.Provider<GetShowroomVisitByIdUseCase> getShowroomVisitByIdUseCaseProvider,
      javax.inject.Provider<UpdateShowroomVisitByIdUseCase> updateShowroomVisitByIdUseCaseProvider,
      javax.inject.Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      javax.inject.Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      javax.inject.Provider<DealerWorker> dealerWorkerProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new LegacyShowroomVisitViewModel_Factory(Providers.asDaggerProvider(getShowroomVisitConfigUseCaseProvider), Providers.asDaggerProvider(getShowroomVisitByIdUseCaseProvider), Providers.asDaggerProvider(updateShowroomVisitByIdUseCaseProvider), Providers.asDaggerProvider(getTradeInLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(getCrmUsersByDealerIdProvider), Providers.asDaggerProvider(dealerWorkerProvider), Providers.asDaggerProvider(networkRepositoryProvider));
  }

  /**
   * Passes Dagger's internal providers straight to the constructor without wrapping them.
   */
  public static LegacyShowroomVisitViewModel_Factory create(
      Provider<GetShowroomVisitConfigUseCase> getShowroomVisitConfigUseCaseProvider,
      Provider<GetShowroomVisitByIdUseCase> getShowroomVisitByIdUseCaseProvider,
      Provider<UpdateShowroomVisitByIdUseCase> updateShowroomVisitByIdUseCaseProvider,
      Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      Provider<DealerWorker> dealerWorkerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new LegacyShowroomVisitViewModel_Factory(getShowroomVisitConfigUseCaseProvider, getShowroomVisitByIdUseCaseProvider, updateShowroomVisitByIdUseCaseProvider, getTradeInLeadVehiclesUseCaseProvider, getCrmUsersByDealerIdProvider, dealerWorkerProvider, networkRepositoryProvider);
  }

  /**
   * Performs only the bare construction step. A caller that uses it directly must fill the fields
   * itself, for example through LegacyShowroomVisitViewModel_MembersInjector.injectMembers.
   */
  public static LegacyShowroomVisitViewModel newInstance() {
    return new LegacyShowroomVisitViewModel();
  }
}
