package com.privivel.vinconnect.net;

import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.calls.di.CallModule;
import com.privivel.vinconnect.core.CoreModule;
import com.privivel.vinconnect.core.DatabaseModule;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.dealer.domain.di.DealerModule;
import com.privivel.vinconnect.inventory.domain.SaveVehicleOfInterestUseCase;
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterViewmodel;
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterViewmodel_Factory;
import com.privivel.vinconnect.leads.TradeInAddViewModel;
import com.privivel.vinconnect.leads.TradeInAddViewModel_Factory;
import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.di.LeadModule;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetCreateLeadUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetLeadResourcesUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetLeadVehiclesUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesLeadTypesUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory;
import com.privivel.vinconnect.leads.domain.usecase.CreateLeadUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadBucketUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadBucketUseCase_Factory;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadSourcesUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadTypesUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadInterestVehiclesUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadVehicleTradeInsUseCase;
import com.privivel.vinconnect.leads.leaddetail.LeadInfoViewModel;
import com.privivel.vinconnect.leads.leaddetail.LeadInfoViewModel_Factory;
import com.privivel.vinconnect.leads.presentation.AddLeadViewModel;
import com.privivel.vinconnect.leads.presentation.AddLeadViewModel_Factory;
import com.privivel.vinconnect.leads.presentation.EditBuyerViewModel;
import com.privivel.vinconnect.leads.presentation.EditBuyerViewModel_Factory;
import com.privivel.vinconnect.leads.presentation.EditLeadVehicleViewModel;
import com.privivel.vinconnect.leads.presentation.EditLeadVehicleViewModel_Factory;
import com.privivel.vinconnect.leads.presentation.EditTradeInsViewModel;
import com.privivel.vinconnect.leads.presentation.EditTradeInsViewModel_Factory;
import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository;
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase;
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase_Factory;
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;
import com.privivel.vinconnect.leads.tradein.usecase.CreateLeadTradeInUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.CreateLeadTradeInUseCase_Factory;
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.UpdateLeadTradeInUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.UpdateLeadTradeInUseCase_Factory;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.text.TextDetailsViewModel;
import com.privivel.vinconnect.text.TextDetailsViewModel_Factory;
import com.privivel.vinconnect.text.data.TextMessageLocalDataSource;
import com.privivel.vinconnect.text.data.TextMessageRepository;
import com.privivel.vinconnect.text.data.remote.TextMessageAPIService;
import com.privivel.vinconnect.text.data.remote.TextMessageRemoteDataSource;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideTextMessageLocalDataSourceFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideTextMessageRemoteDataSourceFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideTextMessageRepositoryFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideTextMessageServiceFactory;
import com.privivel.vinconnect.text.domain.GetGenAIEnabledUseCase;
import com.privivel.vinconnect.text.domain.GetGenAIEnabledUseCase_Factory;
import com.privivel.vinconnect.text.domain.GetGenAIFlagEnabledUseCase;
import com.privivel.vinconnect.text.domain.GetIsGenMarketingContentEnabledUseCase;
import com.privivel.vinconnect.text.domain.GetSuggestEditsUseCase;
import com.privivel.vinconnect.text.domain.GetSuggestEditsUseCase_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the dependency graph for the network component. Each field is a Provider, and every get()
 * on an unscoped one builds a new object.
 */
public final class DaggerNetworkComponent {

  /**
   * Each Factory.create call captures the Provider field as it stands at that moment. A field must
   * therefore be assigned before any later statement passes it on, or the consumer keeps the stale
   * reference.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    private Provider<TextMessageAPIService> provideTextMessageServiceProvider;

    private Provider<NetworkRepository> networkRepositoryProvider;

    private Provider<ServerUrlRepo> providesServerUrlRepoProvider;

    private Provider<SaveVehicleOfInterestUseCase> providesSaveVehicleOfInterestUseCaseProvider;

    private Provider<CoroutineDispatcher> provideIODispatcherProvider;

    private Provider<SharedPreferencesSettings> providesSettingsProvider;

    private Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider;

    private Provider<TextMessageRemoteDataSource> provideTextMessageRemoteDataSourceProvider;

    private Provider<TextMessageLocalDataSource> provideTextMessageLocalDataSourceProvider;

    private Provider<TextMessageRepository> provideTextMessageRepositoryProvider;

    private Provider<GetGenAIEnabledUseCase> getGenAIEnabledUseCaseProvider;

    private Provider<PermissionManager> providesPermissionManagerProvider;

    private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

    private Provider<GetGenAIFlagEnabledUseCase> provideGetGenAIFlagEnabledUseCaseProvider;

    private Provider<GetSuggestEditsUseCase> getSuggestEditsUseCaseProvider;

    private Provider<GetIsGenMarketingContentEnabledUseCase> provideGetIsGenMarketingContentEnabledUseCaseProvider;

    private Provider<GetCustomerLeadBatchListUseCase> providesGetCustomerLeadBatchUseCaseProvider;

    private Provider<TextDetailsViewModel> textDetailsViewModelProvider;

    private Provider<GetLeadTypesUseCase> providesLeadTypesUseCaseProvider;

    private Provider<LeadRepository> providesLeadRepositoryProvider;

    private Provider<GetLeadSourcesUseCase> providesGetLeadResourcesUseCaseProvider;

    private Provider<CreateLeadUseCase> providesGetCreateLeadUseCaseProvider;

    private Provider<ShowroomRepository> showroomRepositoryProvider;

    private Provider<AddLeadViewModel> addLeadViewModelProvider;

    private Provider<LeadInfoViewModel> leadInfoViewModelProvider;

    private Provider<UpdateLeadCoBuyerUseCase> providesUpdateLeadCoBuyerUseCaseProvider;

    private Provider<EditBuyerViewModel> editBuyerViewModelProvider;

    private Provider<TradeInRepository> provideTradeInRepositoryProvider;

    private Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider;

    private Provider<UpdateLeadVehicleTradeInsUseCase> providesUpdateLeadVehicleTradeInsUseCaseProvider;

    private Provider<EditTradeInsViewModel> editTradeInsViewModelProvider;

    private Provider<GetLeadVehiclesUseCase> providesGetLeadVehiclesUseCaseProvider;

    private Provider<UpdateLeadInterestVehiclesUseCase> providesUpdateLedInterestVehiclesUseCaseProvider;

    private Provider<EditLeadVehicleViewModel> editLeadVehicleViewModelProvider;

    private Provider<InventoryVOIFilterViewmodel> inventoryVOIFilterViewmodelProvider;

    private Provider<GetLeadBucketUseCase> getLeadBucketUseCaseProvider;

    private Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider;

    private Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider;

    private Provider<TradeInAddViewModel> tradeInAddViewModelProvider;

    // Wires the trade-in, text message, lead and showroom view models and use cases.
    @SuppressWarnings("unchecked")
    private void initialize4(final NetworkModule networkModuleParam, final CoreModule coreModuleParam,
        final DealerModule dealerModuleParam, final AuthenticationModule authenticationModuleParam,
        final DatabaseModule databaseModuleParam, final LeadModule leadModuleParam,
        final CallModule callModuleParam) {
      // Both trade-in use cases are unscoped, so each get() builds a new use case around the
      // shared provideTradeInRepositoryProvider. These two lines must stay above 168, which reads
      // both fields.
      this.updateLeadTradeInUseCaseProvider = UpdateLeadTradeInUseCase_Factory.create(provideTradeInRepositoryProvider);
      this.createLeadTradeInUseCaseProvider = CreateLeadTradeInUseCase_Factory.create(provideTradeInRepositoryProvider);
      // The view model factory is unscoped, so each request yields a new TradeInAddViewModel with
      // fresh use-case instances.
      this.tradeInAddViewModelProvider = TradeInAddViewModel_Factory.create(networkRepositoryProvider, providesPermissionManagerProvider, providesSettingsProvider, updateLeadTradeInUseCaseProvider, createLeadTradeInUseCaseProvider);
      // DoubleCheck caches the first instance, so every later get() on this component returns the
      // same service. Line 170 depends on this field being assigned first.
      this.provideTextMessageServiceProvider = DoubleCheck.provider(TextMessageModule_ProvideTextMessageServiceFactory.create(providesServerUrlRepoProvider));
      this.provideTextMessageRemoteDataSourceProvider = DoubleCheck.provider(TextMessageModule_ProvideTextMessageRemoteDataSourceFactory.create(provideTextMessageServiceProvider));
      // The local source depends only on the permission manager. It needs nothing from the remote
      // chain above, so it could be created in either order relative to it.
      this.provideTextMessageLocalDataSourceProvider = DoubleCheck.provider(TextMessageModule_ProvideTextMessageLocalDataSourceFactory.create(providesPermissionManagerProvider));
      // The repository is cached here, so the use cases on 173, 175 and 176 share one repository
      // instance. This line must stay after 170 and 171 and before those three lines.
      this.provideTextMessageRepositoryProvider = DoubleCheck.provider(TextMessageModule_ProvideTextMessageRepositoryFactory.create(provideTextMessageRemoteDataSourceProvider, provideTextMessageLocalDataSourceProvider));
      this.getGenAIEnabledUseCaseProvider = GetGenAIEnabledUseCase_Factory.create(provideTextMessageRepositoryProvider);
      // This flag use case is built from the remote config manager, not the text repository. It is
      // cached for the component's lifetime.
      this.provideGetGenAIFlagEnabledUseCaseProvider = DoubleCheck.provider(TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory.create(providesRemoteConfigManagerProvider));
      this.getSuggestEditsUseCaseProvider = GetSuggestEditsUseCase_Factory.create(provideTextMessageRepositoryProvider);
      // This provider is cached even though the GenAI and suggest-edits use cases above are not.
      // Its one instance keeps the repository it captured at first use.
      this.provideGetIsGenMarketingContentEnabledUseCaseProvider = DoubleCheck.provider(TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory.create(provideTextMessageRepositoryProvider));
      // This line must come last among the text providers, since it reads every one of them.
      // providesGetCustomerLeadBatchUseCaseProvider and provideIODispatcherProvider must already
      // be assigned.
      this.textDetailsViewModelProvider = TextDetailsViewModel_Factory.create(providesSettingsProvider, networkRepositoryProvider, getGenAIEnabledUseCaseProvider, provideGetGenAIFlagEnabledUseCaseProvider, getSuggestEditsUseCaseProvider, provideGetIsGenMarketingContentEnabledUseCaseProvider, providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      // This lead type use case is taken from the module instance alone. It does not depend on the
      // lead repository.
      this.providesLeadTypesUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesLeadTypesUseCaseFactory.create(leadModuleParam));
      this.providesGetLeadResourcesUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesGetLeadResourcesUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.providesGetCreateLeadUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesGetCreateLeadUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      // This line must precede 182 and 183, which both capture startShowroomVisitUseCaseProvider.
      // It is unscoped, so the two view models never share a use case instance.
      this.startShowroomVisitUseCaseProvider = StartShowroomVisitUseCase_Factory.create(showroomRepositoryProvider);
      this.addLeadViewModelProvider = AddLeadViewModel_Factory.create(providesLeadTypesUseCaseProvider, providesGetLeadResourcesUseCaseProvider, providesGetCreateLeadUseCaseProvider, startShowroomVisitUseCaseProvider, providesSettingsProvider, provideIODispatcherProvider);
      this.leadInfoViewModelProvider = LeadInfoViewModel_Factory.create(startShowroomVisitUseCaseProvider, provideIODispatcherProvider);
      // providesUpdateLeadCoBuyerUseCaseProvider is read but not assigned here, so it must be set
      // before this method runs.
      this.editBuyerViewModelProvider = EditBuyerViewModel_Factory.create(providesUpdateLeadCoBuyerUseCaseProvider, provideIODispatcherProvider);
      // This line must stay above 186, which captures it. getTradeInLeadVehiclesUseCaseProvider
      // must already be assigned.
      this.providesUpdateLeadVehicleTradeInsUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.editTradeInsViewModelProvider = EditTradeInsViewModel_Factory.create(providesUpdateLeadVehicleTradeInsUseCaseProvider, getTradeInLeadVehiclesUseCaseProvider, provideIODispatcherProvider);
      // This line must stay above 188. providesUpdateLedInterestVehiclesUseCaseProvider is read
      // there under that exact name, and it must already be assigned.
      this.providesGetLeadVehiclesUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesGetLeadVehiclesUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.editLeadVehicleViewModelProvider = EditLeadVehicleViewModel_Factory.create(providesUpdateLedInterestVehiclesUseCaseProvider, providesGetLeadVehiclesUseCaseProvider, provideIODispatcherProvider);
      this.inventoryVOIFilterViewmodelProvider = InventoryVOIFilterViewmodel_Factory.create(providesSaveVehicleOfInterestUseCaseProvider, providesSettingsProvider, provideIODispatcherProvider);
      // Nothing in this method reads this field, so moving it does not change any capture made
      // here.
      this.getLeadBucketUseCaseProvider = GetLeadBucketUseCase_Factory.create(providesLeadRepositoryProvider);
    }

  }
}
