/*
 * Fills the seven dependency fields of a LegacyShowroomVisitViewModel that already exists, pulling
 * each value from its own provider. injectMembers drives the whole pass, while each static inject
 * method assigns one field by direct access, which requires those fields to be visible within this
 * package. LegacyShowroomVisitViewModel_Factory.get() calls the same static setters, so the
 * factory path and the members-injection path write each field in one shared place. The create
 * overloads mirror the factory's: one wraps javax.inject providers, and the other keeps Dagger's
 * own.
 */
package com.privivel.vinconnect.dashboard.showroom.view;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitByIdUseCase;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitConfigUseCase;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.UpdateShowroomVisitByIdUseCase;
import com.privivel.vinconnect.leads.repository.DealerWorker;
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LegacyShowroomVisitViewModel_MembersInjector implements MembersInjector<LegacyShowroomVisitViewModel> {
  /**
   * The providers are held unresolved, and get() is called on each one only when injectMembers
   * runs, once per run.
   */
  private final Provider<GetShowroomVisitConfigUseCase> getShowroomVisitConfigUseCaseProvider;

  private final Provider<GetShowroomVisitByIdUseCase> getShowroomVisitByIdUseCaseProvider;

  private final Provider<UpdateShowroomVisitByIdUseCase> updateShowroomVisitByIdUseCaseProvider;

  private final Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider;

  private final Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider;

  private final Provider<DealerWorker> dealerWorkerProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public LegacyShowroomVisitViewModel_MembersInjector(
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

  /**
   * Takes Dagger's internal providers as they are and returns the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<LegacyShowroomVisitViewModel> create(
      Provider<GetShowroomVisitConfigUseCase> getShowroomVisitConfigUseCaseProvider,
      Provider<GetShowroomVisitByIdUseCase> getShowroomVisitByIdUseCaseProvider,
      Provider<UpdateShowroomVisitByIdUseCase> updateShowroomVisitByIdUseCaseProvider,
      Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      Provider<DealerWorker> dealerWorkerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new LegacyShowroomVisitViewModel_MembersInjector(getShowroomVisitConfigUseCaseProvider, getShowroomVisitByIdUseCaseProvider, updateShowroomVisitByIdUseCaseProvider, getTradeInLeadVehiclesUseCaseProvider, getCrmUsersByDealerIdProvider, dealerWorkerProvider, networkRepositoryProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider first, so the stored fields
   * always hold Dagger's provider type.
   */
  public static MembersInjector<LegacyShowroomVisitViewModel> create(
      javax.inject.Provider<GetShowroomVisitConfigUseCase> getShowroomVisitConfigUseCaseProvider,
      javax.inject.Provider<GetShowroomVisitByIdUseCase> getShowroomVisitByIdUseCaseProvider,
      javax.inject.Provider<UpdateShowroomVisitByIdUseCase> updateShowroomVisitByIdUseCaseProvider,
      javax.inject.Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider,
      javax.inject.Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider,
      javax.inject.Provider<DealerWorker> dealerWorkerProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new LegacyShowroomVisitViewModel_MembersInjector(Providers.asDaggerProvider(getShowroomVisitConfigUseCaseProvider), Providers.asDaggerProvider(getShowroomVisitByIdUseCaseProvider), Providers.asDaggerProvider(updateShowroomVisitByIdUseCaseProvider), Providers.asDaggerProvider(getTradeInLeadVehiclesUseCaseProvider), Providers.asDaggerProvider(getCrmUsersByDealerIdProvider), Providers.asDaggerProvider(dealerWorkerProvider), Providers.asDaggerProvider(networkRepositoryProvider));
  }

  /**
   * Runs the same seven assignments, in the same order, as the factory's get(). Calling it twice
   * on one instance overwrites every field with the results of new provider calls.
   */
  @Override
  public void injectMembers(LegacyShowroomVisitViewModel instance) {
    // Arguments are evaluated before the call, so each provider's get() runs before its field is
    // written. With a null instance, the first provider is still called, and then the assignment
    // throws a NullPointerException.
    injectGetShowroomVisitConfigUseCase(instance, getShowroomVisitConfigUseCaseProvider.get());
    injectGetShowroomVisitByIdUseCase(instance, getShowroomVisitByIdUseCaseProvider.get());
    injectUpdateShowroomVisitByIdUseCase(instance, updateShowroomVisitByIdUseCaseProvider.get());
    injectGetTradeInLeadVehiclesUseCase(instance, getTradeInLeadVehiclesUseCaseProvider.get());
    injectGetCrmUsersByDealerId(instance, getCrmUsersByDealerIdProvider.get());
    injectDealerWorker(instance, dealerWorkerProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field and nothing else. It has no null check, so a null
   * dependency is stored as given.
   */
  public static void injectGetShowroomVisitConfigUseCase(LegacyShowroomVisitViewModel instance,
      GetShowroomVisitConfigUseCase getShowroomVisitConfigUseCase) {
    instance.getShowroomVisitConfigUseCase = getShowroomVisitConfigUseCase;
  }

  public static void injectGetShowroomVisitByIdUseCase(LegacyShowroomVisitViewModel instance,
      GetShowroomVisitByIdUseCase getShowroomVisitByIdUseCase) {
    instance.getShowroomVisitByIdUseCase = getShowroomVisitByIdUseCase;
  }

  public static void injectUpdateShowroomVisitByIdUseCase(LegacyShowroomVisitViewModel instance,
      UpdateShowroomVisitByIdUseCase updateShowroomVisitByIdUseCase) {
    instance.updateShowroomVisitByIdUseCase = updateShowroomVisitByIdUseCase;
  }

  public static void injectGetTradeInLeadVehiclesUseCase(LegacyShowroomVisitViewModel instance,
      GetTradeInLeadVehiclesUseCase getTradeInLeadVehiclesUseCase) {
    instance.getTradeInLeadVehiclesUseCase = getTradeInLeadVehiclesUseCase;
  }

  public static void injectGetCrmUsersByDealerId(LegacyShowroomVisitViewModel instance,
      GetCrmUsersByDealerId getCrmUsersByDealerId) {
    instance.getCrmUsersByDealerId = getCrmUsersByDealerId;
  }

  /**
   * These setters are static and need no injector object, so the factory can apply them to a view
   * model it built itself without creating a members injector.
   */
  public static void injectDealerWorker(LegacyShowroomVisitViewModel instance,
      DealerWorker dealerWorker) {
    instance.dealerWorker = dealerWorker;
  }

  /**
   * This is the last field written in both injection paths. Once injectMembers or Factory.get()
   * passes this call, all seven fields hold provider values.
   */
  public static void injectNetworkRepository(LegacyShowroomVisitViewModel instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
