package com.privivel.vinconnect.net;

import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.calls.di.CallModule;
import com.privivel.vinconnect.core.CoreModule;
import com.privivel.vinconnect.core.DatabaseModule;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.usecase.GetDealListUseCase;
import com.privivel.vinconnect.core.usecase.GetDealListUseCase_Factory;
import com.privivel.vinconnect.core.usecase.GetDealerId;
import com.privivel.vinconnect.core.usecase.GetDealerId_Factory;
import com.privivel.vinconnect.customers.dataAccess.CustomersRepository;
import com.privivel.vinconnect.customers.details.CustomerDetailsViewModel;
import com.privivel.vinconnect.customers.details.CustomerDetailsViewModel_Factory;
import com.privivel.vinconnect.customers.details.domain.GetBuyingSignalsEnabledUseCase;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory;
import com.privivel.vinconnect.customers.info.domain.usecase.GetLegacyCustomerDetailsUseCase;
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberConsentMapper_Factory;
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberValidationMapper_Factory;
import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneNumberValidationUseCase;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneNumberValidationUseCase_Factory;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneValidationWithTwilioUseCase;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneValidationWithTwilioUseCase_Factory;
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker;
import com.privivel.vinconnect.dashboard.viewmodel.SharedDashboardViewModel;
import com.privivel.vinconnect.dashboard.viewmodel.SharedDashboardViewModel_Factory;
import com.privivel.vinconnect.dealer.domain.di.DealerModule;
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel;
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel_Factory;
import com.privivel.vinconnect.leads.LeadAssignmentViewModel;
import com.privivel.vinconnect.leads.LeadAssignmentViewModel_Factory;
import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.di.LeadModule;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetCustomerLeadsUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetPrimaryLeadUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetSalesSalesAssignmentsFactory;
import com.privivel.vinconnect.leads.domain.GetUserLeadCollection;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadsUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerPrimaryLeadUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadBucketUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadsUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadsUseCase_Factory;
import com.privivel.vinconnect.leads.domain.usecase.GetManagerAdminLeadUseCase;
import com.privivel.vinconnect.leads.presentation.LeadsViewModel;
import com.privivel.vinconnect.leads.presentation.LeadsViewModel_Factory;
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase;
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase_Factory;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.remote_config.usecase.RemoteConfigFeatureEnabledUseCase;
import com.privivel.vinconnect.remote_config.usecase.RemoteConfigFeatureEnabledUseCase_Factory;
import com.privivel.vinconnect.tasks.presentation.TaskDetailViewModel;
import com.privivel.vinconnect.tasks.presentation.TaskDetailViewModel_Factory;
import com.privivel.vinconnect.text.domain.GetPhoneNumberConsentUseCase;
import com.privivel.vinconnect.text.domain.GetPhoneNumberConsentUseCase_Factory;
import com.privivel.vinconnect.vinbox.VinBoxViewModel;
import com.privivel.vinconnect.vinbox.VinBoxViewModel_Factory;
import com.privivel.vinconnect.vinbox.requestAccess.domain.usecase.RequestCustomerAssignation;
import com.privivel.vinconnect.vinbox.requestAccess.domain.usecase.RequestCustomerAssignation_Factory;
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel;
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerNetworkComponent {

  /**
   * Holds one provider per binding for this component. Memoized bindings live as long as the
   * component instance, not as long as the process.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    private Provider<CoroutineDispatcher> provideIODispatcherProvider;

    private Provider<PermissionManager> providesPermissionManagerProvider;

    private Provider<SharedPreferencesSettings> providesSettingsProvider;

    private Provider<CustomerWorker> providesCustomerWorkerProvider;

    private Provider<CredentialRepository> providesCredentialRepositoryProvider;

    private Provider<GetUserCredentialsUseCase> providesGetUserCredentialUseCaseProvider;

    private Provider<GetLegacyCustomerDetailsUseCase> providesGetCustomerDetailsUseCaseProvider;

    private Provider<LeadRepository> providesLeadRepositoryProvider;

    private Provider<GetLeadBucketUseCase> getLeadBucketUseCaseProvider;

    private Provider<GetUserLeadCollection> providesGetSalesSalesAssignmentsProvider;

    private Provider<GetManagerAdminLeadUseCase> providesGetNoSalesSalesAssignmentsProvider;

    private Provider<LeadsViewModel> leadsViewModelProvider;

    private Provider<GetLeadsUseCase> getLeadsUseCaseProvider;

    private Provider<GetDealerId> getDealerIdProvider;

    private Provider<LeadAssignmentViewModel> leadAssignmentViewModelProvider;

    private Provider<GetCustomerLeadBatchListUseCase> providesGetCustomerLeadBatchUseCaseProvider;

    private Provider<EmailComposeViewModel> emailComposeViewModelProvider;

    private Provider<TaskDetailViewModel> taskDetailViewModelProvider;

    private Provider<GetBuyingSignalsEnabledUseCase> provideBuyingSignalsEnabledUseCaseProvider;

    private Provider<TradeInRepository> provideTradeInRepositoryProvider;

    private Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider;

    private Provider<PhoneNumberValidationRepository> providePhoneNumberValidationRepositoryProvider;

    private Provider<GetPhoneNumberConsentUseCase> getPhoneNumberConsentUseCaseProvider;

    private Provider<GetPhoneValidationWithTwilioUseCase> getPhoneValidationWithTwilioUseCaseProvider;

    private Provider<GetPhoneNumberValidationUseCase> getPhoneNumberValidationUseCaseProvider;

    private Provider<GetCustomerPrimaryLeadUseCase> providesGetPrimaryLeadUseCaseProvider;

    private Provider<GetCustomerLeadsUseCase> providesGetCustomerLeadsUseCaseProvider;

    private Provider<CustomerDetailsViewModel> customerDetailsViewModelProvider;

    private Provider<NetworkRepository> networkRepositoryProvider;

    private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

    private Provider<RemoteConfigFeatureEnabledUseCase> remoteConfigFeatureEnabledUseCaseProvider;

    private Provider<GetDealListUseCase> getDealListUseCaseProvider;

    private Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider;

    private Provider<ServerUrlRepo> providesServerUrlRepoProvider;

    private Provider<SharedDashboardViewModel> sharedDashboardViewModelProvider;

    private Provider<VinBoxViewModel> vinBoxViewModelProvider;

    private Provider<CustomersRepository> provideCustomerRepositoryProvider;

    private Provider<RequestCustomerAssignation> requestCustomerAssignationProvider;

    private Provider<CustomerRequestAccessViewModel> customerRequestAccessViewModelProvider;

    /**
     * Every provider field that is read here but not assigned here must already be set before this
     * runs. Each factory keeps the provider reference it is given at create time, so a null passed
     * in stays null and fails only when get() is called.
     */
    private void initialize5(final NetworkModule networkModuleParam,
        final CoreModule coreModuleParam, final DealerModule dealerModuleParam,
        final AuthenticationModule authenticationModuleParam, final DatabaseModule databaseModuleParam,
        final LeadModule leadModuleParam, final CallModule callModuleParam) {
      // DoubleCheck memoizes the first get() with thread-safe double-checked locking. The sales
      // and no-sales lead collections are each built once per component and then reused, while
      // unwrapped providers here build a new object on every get().
      this.providesGetSalesSalesAssignmentsProvider = DoubleCheck.provider(LeadModule_ProvidesGetSalesSalesAssignmentsFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.providesGetNoSalesSalesAssignmentsProvider = DoubleCheck.provider(LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      // Not wrapped in DoubleCheck, so each get() creates a new LeadsViewModel. Its two assignment
      // collections, however, are the memoized instances from the two lines above.
      this.leadsViewModelProvider = LeadsViewModel_Factory.create(getLeadBucketUseCaseProvider, providesGetSalesSalesAssignmentsProvider, providesGetNoSalesSalesAssignmentsProvider, providesPermissionManagerProvider, providesSettingsProvider, provideIODispatcherProvider);
      this.getLeadsUseCaseProvider = GetLeadsUseCase_Factory.create(providesLeadRepositoryProvider);
      // The dealer id is read through the settings provider. Every GetDealerId obtained here
      // therefore sees whatever settings instance that provider returns at call time.
      this.getDealerIdProvider = GetDealerId_Factory.create(providesSettingsProvider);
      this.leadAssignmentViewModelProvider = LeadAssignmentViewModel_Factory.create(getLeadsUseCaseProvider, getDealerIdProvider);
      this.emailComposeViewModelProvider = EmailComposeViewModel_Factory.create(providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      this.taskDetailViewModelProvider = TaskDetailViewModel_Factory.create(providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      // This must stay ahead of lines 175, 182, 183, 184 and 186, which all capture this provider.
      // Moving it below them would hand those factories a null.
      this.providesGetUserCredentialUseCaseProvider = AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider);
      this.provideBuyingSignalsEnabledUseCaseProvider = CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory.create(providesGetUserCredentialUseCaseProvider);
      this.getAllLeadVehiclesUseCaseProvider = GetAllLeadVehiclesUseCase_Factory.create(provideTradeInRepositoryProvider);
      // The repository is wrapped in DoubleCheck, so the mapper factories are used only on the
      // first get(). Consent, validation and Twilio validation then share one repository instance
      // for the life of this component.
      this.providePhoneNumberValidationRepositoryProvider = DoubleCheck.provider(CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory.create(networkRepositoryProvider, PhoneNumberValidationMapper_Factory.create(), PhoneNumberConsentMapper_Factory.create()));
      // These three use cases are unscoped and cheap to recreate. They only hold the single
      // repository instance from the line above.
      this.getPhoneNumberConsentUseCaseProvider = GetPhoneNumberConsentUseCase_Factory.create(providePhoneNumberValidationRepositoryProvider);
      this.getPhoneValidationWithTwilioUseCaseProvider = GetPhoneValidationWithTwilioUseCase_Factory.create(providePhoneNumberValidationRepositoryProvider);
      this.getPhoneNumberValidationUseCaseProvider = GetPhoneNumberValidationUseCase_Factory.create(providePhoneNumberValidationRepositoryProvider);
      // The primary lead use case is built on the batch list provider, not directly on the lead
      // repository. That batch provider must be assigned before this call.
      this.providesGetPrimaryLeadUseCaseProvider = LeadModule_ProvidesGetPrimaryLeadUseCaseFactory.create(leadModuleParam, providesGetCustomerLeadBatchUseCaseProvider);
      // Needs the trade-in, primary lead and credential providers, all assigned above in this
      // method. Reordering those lines ahead of this one is safe, but moving any of them below it
      // is not.
      this.providesGetCustomerDetailsUseCaseProvider = CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory.create(networkRepositoryProvider, getAllLeadVehiclesUseCaseProvider, providesGetPrimaryLeadUseCaseProvider, providesGetUserCredentialUseCaseProvider);
      this.providesGetCustomerLeadsUseCaseProvider = LeadModule_ProvidesGetCustomerLeadsUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider, providesGetUserCredentialUseCaseProvider);
      // Arguments are positional and must match the view model's constructor order for all fifteen
      // providers. Two providers of the same type in swapped places would still compile but wire
      // the wrong dependency.
      this.customerDetailsViewModelProvider = CustomerDetailsViewModel_Factory.create(providesPermissionManagerProvider, providesSettingsProvider, networkRepositoryProvider, providesGetUserCredentialUseCaseProvider, provideBuyingSignalsEnabledUseCaseProvider, getAllLeadVehiclesUseCaseProvider, startShowroomVisitUseCaseProvider, getPhoneNumberConsentUseCaseProvider, getPhoneValidationWithTwilioUseCaseProvider, getPhoneNumberValidationUseCaseProvider, providesGetCustomerDetailsUseCaseProvider, providesGetCustomerLeadsUseCaseProvider, providesGetCustomerLeadBatchUseCaseProvider, providesRemoteConfigManagerProvider, provideIODispatcherProvider);
      this.remoteConfigFeatureEnabledUseCaseProvider = RemoteConfigFeatureEnabledUseCase_Factory.create(providesRemoteConfigManagerProvider);
      // Depends on the remote config use case assigned just above, so that line must come first.
      // The shared dashboard model on the next line in turn depends on this one.
      this.getDealListUseCaseProvider = GetDealListUseCase_Factory.create(providesGetUserCredentialUseCaseProvider, remoteConfigFeatureEnabledUseCaseProvider);
      this.sharedDashboardViewModelProvider = SharedDashboardViewModel_Factory.create(getDealListUseCaseProvider, providesServerUrlRepoProvider);
      this.vinBoxViewModelProvider = VinBoxViewModel_Factory.create(providesSettingsProvider);
      this.requestCustomerAssignationProvider = RequestCustomerAssignation_Factory.create(provideCustomerRepositoryProvider);
      // Uses the request use case from the line above together with the worker and settings
      // providers, which are assigned elsewhere.
      this.customerRequestAccessViewModelProvider = CustomerRequestAccessViewModel_Factory.create(requestCustomerAssignationProvider, providesSettingsProvider, providesCustomerWorkerProvider);
    }
  }
}
