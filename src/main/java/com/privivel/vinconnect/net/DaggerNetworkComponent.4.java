package com.privivel.vinconnect.net;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.privivel.vinconnect.authentication.LoginViewModel;
import com.privivel.vinconnect.authentication.LoginViewModel_Factory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule;
import com.privivel.vinconnect.calls.di.CallModule;
import com.privivel.vinconnect.core.CoreModule;
import com.privivel.vinconnect.core.DatabaseModule;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerInfoViewModel;
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerInfoViewModel_Factory;
import com.privivel.vinconnect.customers.addInformation.use_case.GetCustomer;
import com.privivel.vinconnect.customers.addInformation.use_case.UpdateCustomer;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateAlternativeEmail;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateCustomerInfoForm;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateEmail;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateFirstName;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateHomePhone;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateLastName;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateMobilePhone;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateSuffix;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateWorkPhone;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateZipCode;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideGetCustomerFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideUpdateCustomerFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateAltEmailFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateHomePhoneFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateMobilePhoneFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateWorkPhoneFactory;
import com.privivel.vinconnect.customers.notes.viewmodels.AddNoteViewModel;
import com.privivel.vinconnect.customers.notes.viewmodels.AddNoteViewModel_Factory;
import com.privivel.vinconnect.customers.reconcile.CoBuyerViewModel;
import com.privivel.vinconnect.customers.reconcile.CoBuyerViewModel_Factory;
import com.privivel.vinconnect.dashboard.DashboardVisitsListViewModel;
import com.privivel.vinconnect.dashboard.DashboardVisitsListViewModel_Factory;
import com.privivel.vinconnect.dashboard.showroom.data.remote.ShowroomVisitByIdMapper_Factory;
import com.privivel.vinconnect.dashboard.showroom.data.remote.ShowroomVisitConfigMapper_Factory;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitByIdUseCase;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitByIdUseCase_Factory;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitConfigUseCase;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitConfigUseCase_Factory;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.UpdateShowroomVisitByIdUseCase;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.UpdateShowroomVisitByIdUseCase_Factory;
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel;
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel_Factory;
import com.privivel.vinconnect.dealer.domain.di.DealerModule;
import com.privivel.vinconnect.inventory.InventoryDetailsViewModel;
import com.privivel.vinconnect.inventory.InventoryDetailsViewModel_Factory;
import com.privivel.vinconnect.inventory.domain.SaveVehicleOfInterestUseCase;
import com.privivel.vinconnect.leads.ClaimLeadViewModel;
import com.privivel.vinconnect.leads.ClaimLeadViewModel_Factory;
import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.di.LeadModule;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadInterestVehiclesUseCase;
import com.privivel.vinconnect.leads.repository.DealerWorker;
import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository;
import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository_Factory;
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase_Factory;
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry type for the network component; the bindings it can supply are built by its nested
 * implementation.
 */
public final class DaggerNetworkComponent {
  /**
   * Holds one Provider per binding; a consumer resolves a dependency by calling get() on the
   * matching field, so each field must be assigned before anything asks it for an instance.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    /**
     * These fields are not final because they are assigned during initialization rather than at
     * declaration. A field stays null until its assignment runs, and any factory built from it
     * before then keeps that null.
     */
    private Provider<SharedPreferencesSettings> providesSettingsProvider;

    private Provider<NetworkRepository> networkRepositoryProvider;

    private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

    private Provider<ReleaseLogger> providesReleaseLoggerProvider;

    private Provider<ValidateFirstName> provideValidateFirstNameProvider;

    private Provider<ValidateLastName> provideValidateLastNameProvider;

    private Provider<ValidateSuffix> provideValidateSuffixProvider;

    private Provider<ValidateZipCode> provideValidateZipCodeProvider;

    private Provider<ValidateEmail> provideValidateEmailProvider;

    private Provider<ValidateAlternativeEmail> provideValidateAltEmailProvider;

    private Provider<ValidateMobilePhone> provideValidateMobilePhoneProvider;

    private Provider<ValidateWorkPhone> provideValidateWorkPhoneProvider;

    private Provider<ValidateHomePhone> provideValidateHomePhoneProvider;

    private Provider<ValidateCustomerInfoForm> provideValidateCustomerInfoFormProvider;

    private Provider<GetCustomer> provideGetCustomerProvider;

    private Provider<UpdateCustomer> provideUpdateCustomerProvider;

    private Provider<ModifyCustomerInfoViewModel> modifyCustomerInfoViewModelProvider;

    private Provider<ShowroomRepository> showroomRepositoryProvider;

    private Provider<GetShowroomVisitConfigUseCase> getShowroomVisitConfigUseCaseProvider;

    private Provider<GetShowroomVisitByIdUseCase> getShowroomVisitByIdUseCaseProvider;

    private Provider<UpdateShowroomVisitByIdUseCase> updateShowroomVisitByIdUseCaseProvider;

    private Provider<TradeInRepository> provideTradeInRepositoryProvider;

    private Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider;

    private Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider;

    private Provider<DealerWorker> providesDealerWorkerProvider;

    private Provider<LegacyShowroomVisitViewModel> legacyShowroomVisitViewModelProvider;

    private Provider<AddNoteViewModel> addNoteViewModelProvider;

    private Provider<LeadRepository> providesLeadRepositoryProvider;

    private Provider<GetCustomerLeadBatchListUseCase> providesGetCustomerLeadBatchUseCaseProvider;

    private Provider<CoroutineDispatcher> provideIODispatcherProvider;

    private Provider<DashboardVisitsListViewModel> dashboardVisitsListViewModelProvider;

    private Provider<ClaimLeadViewModel> claimLeadViewModelProvider;

    private Provider<UpdateLeadCoBuyerUseCase> providesUpdateLeadCoBuyerUseCaseProvider;

    private Provider<CoBuyerViewModel> coBuyerViewModelProvider;

    private Provider<SaveVehicleOfInterestUseCase> providesSaveVehicleOfInterestUseCaseProvider;

    private Provider<UpdateLeadInterestVehiclesUseCase> providesUpdateLedInterestVehiclesUseCaseProvider;

    private Provider<InventoryDetailsViewModel> inventoryDetailsViewModelProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Several providers read here are never assigned in this method, such as the first-name,
     * last-name, suffix, zip and email validators, the network and lead repositories, the IO
     * dispatcher, settings, the trade-in repository, CRM users, the dealer worker, remote config
     * and the logger. They must already be set when this runs. Inside the method, each provider is
     * assigned before any later line that passes it on.
     */
    private void initialize3(final NetworkModule networkModuleParam, final CoreModule coreModuleParam,
        final DealerModule dealerModuleParam, final AuthenticationModule authenticationModuleParam,
        final DatabaseModule databaseModuleParam, final LeadModule leadModuleParam,
        final CallModule callModuleParam) {
      // DoubleCheck wraps a factory so the first get() creates the instance and every later get()
      // returns that same one, with locking so concurrent callers still share it. Unwrapped
      // factories return a new instance on every get().
      this.provideValidateAltEmailProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateAltEmailFactory.create());
      this.provideValidateMobilePhoneProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateMobilePhoneFactory.create());
      this.provideValidateWorkPhoneProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateWorkPhoneFactory.create());
      this.provideValidateHomePhoneProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateHomePhoneFactory.create());
      // This must come after the alternative-email and three phone validators just above, because
      // it captures those fields as they are now. Moving it up would hand the form validator null
      // providers.
      this.provideValidateCustomerInfoFormProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory.create(provideValidateFirstNameProvider, provideValidateLastNameProvider, provideValidateSuffixProvider, provideValidateZipCodeProvider, provideValidateEmailProvider, provideValidateAltEmailProvider, provideValidateMobilePhoneProvider, provideValidateWorkPhoneProvider, provideValidateHomePhoneProvider));
      // Customer fetch and update are shared single instances. Both read the same network
      // repository provider.
      this.provideGetCustomerProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideGetCustomerFactory.create(networkRepositoryProvider));
      this.provideUpdateCustomerProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideUpdateCustomerFactory.create(networkRepositoryProvider));
      // The view model factory is unwrapped, so each request yields a new view model. The scoped
      // validator and customer use cases are still shared across those instances.
      this.modifyCustomerInfoViewModelProvider = ModifyCustomerInfoViewModel_Factory.create(provideValidateCustomerInfoFormProvider, provideGetCustomerProvider, provideUpdateCustomerProvider);
      // The repository and both mappers are unwrapped. Each use case below that asks for a
      // repository gets its own repository with fresh mappers, not a shared one.
      this.showroomRepositoryProvider = ShowroomRepository_Factory.create(networkRepositoryProvider, ShowroomVisitConfigMapper_Factory.create(), ShowroomVisitByIdMapper_Factory.create());
      this.getShowroomVisitConfigUseCaseProvider = GetShowroomVisitConfigUseCase_Factory.create(showroomRepositoryProvider);
      this.getShowroomVisitByIdUseCaseProvider = GetShowroomVisitByIdUseCase_Factory.create(showroomRepositoryProvider);
      this.updateShowroomVisitByIdUseCaseProvider = UpdateShowroomVisitByIdUseCase_Factory.create(showroomRepositoryProvider);
      this.getTradeInLeadVehiclesUseCaseProvider = GetTradeInLeadVehiclesUseCase_Factory.create(provideTradeInRepositoryProvider);
      // Needs all three showroom use cases and the trade-in use case, so it must stay below their
      // assignments.
      this.legacyShowroomVisitViewModelProvider = LegacyShowroomVisitViewModel_Factory.create(getShowroomVisitConfigUseCaseProvider, getShowroomVisitByIdUseCaseProvider, updateShowroomVisitByIdUseCaseProvider, getTradeInLeadVehiclesUseCaseProvider, getCrmUsersByDealerIdProvider, providesDealerWorkerProvider, networkRepositoryProvider);
      this.addNoteViewModelProvider = AddNoteViewModel_Factory.create(networkRepositoryProvider);
      // Unscoped, so the dashboard and co-buyer view models each receive their own batch use case
      // instance. The lead module instance is kept by the factory and its provides method is
      // called on it at each get().
      this.providesGetCustomerLeadBatchUseCaseProvider = LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider);
      this.dashboardVisitsListViewModelProvider = DashboardVisitsListViewModel_Factory.create(networkRepositoryProvider, providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      this.claimLeadViewModelProvider = ClaimLeadViewModel_Factory.create(networkRepositoryProvider, providesSettingsProvider);
      // Scoped, so every co-buyer view model shares one update use case. It must be assigned
      // before coBuyerViewModelProvider, which captures it.
      this.providesUpdateLeadCoBuyerUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.coBuyerViewModelProvider = CoBuyerViewModel_Factory.create(providesUpdateLeadCoBuyerUseCaseProvider, providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      // Both vehicle-of-interest use cases are scoped and must be assigned before
      // inventoryDetailsViewModelProvider captures them.
      this.providesSaveVehicleOfInterestUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.providesUpdateLedInterestVehiclesUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.inventoryDetailsViewModelProvider = InventoryDetailsViewModel_Factory.create(networkRepositoryProvider, providesSaveVehicleOfInterestUseCaseProvider, providesUpdateLedInterestVehiclesUseCaseProvider, providesSettingsProvider, provideIODispatcherProvider);
      // One Gson instance per component, created on first use by whoever first asks for a login
      // view model.
      this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
      // Last in the method because it depends on the Gson provider assigned just above.
      this.loginViewModelProvider = LoginViewModel_Factory.create(provideGsonProvider, networkRepositoryProvider, providesFirebaseRemoteConfigProvider, providesReleaseLoggerProvider);
    }

  }
}
