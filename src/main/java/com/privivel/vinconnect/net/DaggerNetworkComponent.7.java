package com.privivel.vinconnect.net;

import android.content.Context;
import com.privivel.vinconnect.authentication.LoginActivity;
import com.privivel.vinconnect.authentication.LoginViewModel;
import com.privivel.vinconnect.authentication.ServerConfigActivity;
import com.privivel.vinconnect.authentication.SplashRepository;
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.SessionManager;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesAccessTokenUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesLoginUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesSessionManagerFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesSwitchDealerUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_UpdateUserPermissionsUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.usecases.ExtractDealListValueUseCase_Factory;
import com.privivel.vinconnect.authentication.domain.usecases.GetAccessTokenUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.LoginToAppUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.SwitchDealerUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserPermissionsUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserSharedPreferencesUseCase;
import com.privivel.vinconnect.calls.di.CallModule;
import com.privivel.vinconnect.core.CoreModule;
import com.privivel.vinconnect.core.CoreModule_ProvidesBackStackManagerFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesSplashReoFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesUpdateSharedPreferencesFactory;
import com.privivel.vinconnect.core.DatabaseModule;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.di.ViewModelFactory_Factory;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.customers.add.CustomerAddSearchViewModel;
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity;
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerInfoViewModel;
import com.privivel.vinconnect.customers.dataAccess.CustomersRepository;
import com.privivel.vinconnect.customers.details.CustomerDetailsViewModel;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory;
import com.privivel.vinconnect.customers.info.data.DealerDealExchangeMapper_Factory;
import com.privivel.vinconnect.customers.info.data.DealerDealExchangeRepository;
import com.privivel.vinconnect.customers.info.domain.usecase.GetDealerDealExchangeConfigurationUseCase;
import com.privivel.vinconnect.customers.info.domain.usecase.GetDealerDealExchangeConfigurationUseCase_Factory;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesListViewModel;
import com.privivel.vinconnect.customers.notes.viewmodels.AddNoteViewModel;
import com.privivel.vinconnect.customers.reconcile.CoBuyerViewModel;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseActivity;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseFragment;
import com.privivel.vinconnect.dashboard.DashboardVisitsListViewModel;
import com.privivel.vinconnect.dashboard.showroom.ShowroomVisitActivity;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.ShowroomVisitWorker;
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel;
import com.privivel.vinconnect.dashboard.viewmodel.SharedDashboardViewModel;
import com.privivel.vinconnect.dealer.domain.di.DealerModule;
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel;
import com.privivel.vinconnect.inventory.InventoryDetailsViewModel;
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterViewmodel;
import com.privivel.vinconnect.leads.ClaimLeadViewModel;
import com.privivel.vinconnect.leads.LeadAssignmentViewModel;
import com.privivel.vinconnect.leads.TradeInAddViewModel;
import com.privivel.vinconnect.leads.di.LeadModule;
import com.privivel.vinconnect.leads.leaddetail.LeadInfoViewModel;
import com.privivel.vinconnect.leads.presentation.AddLeadViewModel;
import com.privivel.vinconnect.leads.presentation.EditBuyerViewModel;
import com.privivel.vinconnect.leads.presentation.EditLeadVehicleViewModel;
import com.privivel.vinconnect.leads.presentation.EditTradeInsViewModel;
import com.privivel.vinconnect.leads.presentation.LeadsViewModel;
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.repositories.notifications.NotificationNetworkClient;
import com.privivel.vinconnect.tasks.presentation.TaskDetailViewModel;
import com.privivel.vinconnect.text.TextDetailsViewModel;
import com.privivel.vinconnect.util.BackStackManager;
import com.privivel.vinconnect.vinbox.VinBoxViewModel;
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessViewModel;
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessViewModel_Factory;
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel;
import com.privivel.vinconnect.vinbox.requestDetails.domain.mapper.RequestDetailsMapper_Factory;
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.GetInboundNotification_Factory;
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.ManageOverrideAssignation;
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.ManageOverrideAssignation_Factory;
import com.privivel.vinconnect.vinbox.requestDetails.presentation.RequestDetailsViewModel;
import com.privivel.vinconnect.vinbox.requestDetails.presentation.RequestDetailsViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerNetworkComponent {

    /**
     * Holds one provider field per binding. Scoped bindings are wrapped in DoubleCheck, and the
     * rest create a new object on each get().
     */
    private static final class NetworkComponentImpl implements NetworkComponent {
        private Provider<ViewModelFactory> viewModelFactoryProvider;

        /**
         * Raw type because the map mixes providers of many view model classes. Entries are cast to
         * Provider when added.
         */
        private Provider mapOfClassOfAndProviderOfViewModelProvider;

        private Provider<CustomerDetailsViewModel> customerDetailsViewModelProvider;

        private Provider<AddNoteViewModel> addNoteViewModelProvider;

        private Provider<CoBuyerViewModel> coBuyerViewModelProvider;

        private Provider<ClaimLeadViewModel> claimLeadViewModelProvider;

        private Provider<CustomerAddSearchViewModel> customerAddSearchViewModelProvider;

        private Provider<ModifyCustomerInfoViewModel> modifyCustomerInfoViewModelProvider;

        private Provider<InventoryDetailsViewModel> inventoryDetailsViewModelProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<TradeInAddViewModel> tradeInAddViewModelProvider;

        private Provider<TextDetailsViewModel> textDetailsViewModelProvider;

        private Provider<AddLeadViewModel> addLeadViewModelProvider;

        private Provider<LeadInfoViewModel> leadInfoViewModelProvider;

        private Provider<EditBuyerViewModel> editBuyerViewModelProvider;

        private Provider<EditTradeInsViewModel> editTradeInsViewModelProvider;

        private Provider<EditLeadVehicleViewModel> editLeadVehicleViewModelProvider;

        private Provider<InventoryVOIFilterViewmodel> inventoryVOIFilterViewmodelProvider;

        private Provider<LeadsViewModel> leadsViewModelProvider;

        private Provider<LeadAssignmentViewModel> leadAssignmentViewModelProvider;

        private Provider<EmailComposeViewModel> emailComposeViewModelProvider;

        private Provider<DashboardVisitsListViewModel> dashboardVisitsListViewModelProvider;

        private Provider<TaskDetailViewModel> taskDetailViewModelProvider;

        private Provider<CustomerMatchesListViewModel> customerMatchesListViewModelProvider;

        private Provider<SharedDashboardViewModel> sharedDashboardViewModelProvider;

        private Provider<VinBoxViewModel> vinBoxViewModelProvider;

        private Provider<CustomerRequestAccessViewModel> customerRequestAccessViewModelProvider;

        private Provider<RequestDetailsViewModel> requestDetailsViewModelProvider;

        private Provider<ManageOverrideAssignation> manageOverrideAssignationProvider;

        private Provider<CustomersRepository> provideCustomerRepositoryProvider;

        private Provider<CredentialRepository> providesCredentialRepositoryProvider;

        private Provider<SecureCredentialStorage> providesCredentialStorageProvider;

        private Provider<GetAccessTokenUseCase> providesAccessTokenUseCaseProvider;

        private Provider<PermissionManager> providesPermissionManagerProvider;

        private Provider<LegacyShowroomVisitViewModel> legacyShowroomVisitViewModelProvider;

        private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

        private Provider<SplashRepository> providesSplashReoProvider;

        private Provider<BackStackManager> providesBackStackManagerProvider;

        private Provider<GetUserCredentialsUseCase> providesGetUserCredentialUseCaseProvider;

        private Provider<Interceptor> providesAuthenticatedInterceptorProvider;

        private Provider<Context> provideContextProvider;

        private Provider<LruBitmapCache> provideImageCacheProvider;

        private Provider<SwitchDealerUseCase> providesSwitchDealerUseCaseProvider;

        private Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider;

        private Provider<UpdateUserSharedPreferencesUseCase> providesUpdateSharedPreferencesProvider;

        private Provider<LoginToAppUseCase> providesLoginUseCaseProvider;

        private Provider<UserDealerRepositoryImpl> providesUserDealerRepositoryProvider;

        private Provider<DealerDealExchangeRepository> provideDealerDealExchangeRepositoryProvider;

        private Provider<GetDealerDealExchangeConfigurationUseCase> getDealerDealExchangeConfigurationUseCaseProvider;

        private Provider<SharedPreferencesSettings> providesSettingsProvider;

        private Provider<SessionManager> providesSessionManagerProvider;

        private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

        private Provider<OkHttpClient> providesOAuthOkHttpClientProvider;

        private Provider<OkHttpClient> providesOAuthOnlyOkHttpClientProvider;

        // Builds the view model map, the authentication use cases and the OAuth HTTP clients.
        private void initialize6(final NetworkModule networkModuleParam, final CoreModule coreModuleParam,
                final DealerModule dealerModuleParam, final AuthenticationModule authenticationModuleParam,
                final DatabaseModule databaseModuleParam, final LeadModule leadModuleParam,
                final CallModule callModuleParam) {
            // Not wrapped in DoubleCheck, so every get() builds a new ManageOverrideAssignation.
            // It must be assigned before the next line, which passes this field to the
            // RequestDetailsViewModel factory.
            manageOverrideAssignationProvider = ManageOverrideAssignation_Factory.create(provideCustomerRepositoryProvider);
            // Must be assigned before the map below is built. The map stores whatever provider
            // object the field holds at put time, so a later assignment would leave the map
            // holding null for RequestDetailsViewModel.
            requestDetailsViewModelProvider = RequestDetailsViewModel_Factory.create(RequestDetailsMapper_Factory.create(), manageOverrideAssignationProvider, GetInboundNotification_Factory.create(), providesSettingsProvider, providesPermissionManagerProvider);
            // Holds 28 entries, one for each put below. Keep the size in step when adding or
            // removing a view model. Keys are the exact view model classes, so a subclass is not
            // found under its parent's key. The raw Provider casts drop each view model's own type
            // so that all of them fit in one map.
            mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(28)
                .put(CustomerAddSearchViewModel.class, (Provider) customerAddSearchViewModelProvider)
                .put(CustomerMatchesListViewModel.class, (Provider) customerMatchesListViewModelProvider)
                .put(ModifyCustomerInfoViewModel.class, (Provider) modifyCustomerInfoViewModelProvider)
                .put(LegacyShowroomVisitViewModel.class, (Provider) legacyShowroomVisitViewModelProvider)
                .put(AddNoteViewModel.class, (Provider) addNoteViewModelProvider)
                .put(DashboardVisitsListViewModel.class, (Provider) dashboardVisitsListViewModelProvider)
                .put(ClaimLeadViewModel.class, (Provider) claimLeadViewModelProvider)
                .put(CoBuyerViewModel.class, (Provider) coBuyerViewModelProvider)
                .put(InventoryDetailsViewModel.class, (Provider) inventoryDetailsViewModelProvider)
                .put(LoginViewModel.class, (Provider) loginViewModelProvider)
                .put(TradeInAddViewModel.class, (Provider) tradeInAddViewModelProvider)
                .put(TextDetailsViewModel.class, (Provider) textDetailsViewModelProvider)
                .put(AddLeadViewModel.class, (Provider) addLeadViewModelProvider)
                .put(LeadInfoViewModel.class, (Provider) leadInfoViewModelProvider)
                .put(EditBuyerViewModel.class, (Provider) editBuyerViewModelProvider)
                .put(EditTradeInsViewModel.class, (Provider) editTradeInsViewModelProvider)
                .put(EditLeadVehicleViewModel.class, (Provider) editLeadVehicleViewModelProvider)
                .put(InventoryVOIFilterViewmodel.class, (Provider) inventoryVOIFilterViewmodelProvider)
                .put(LeadsViewModel.class, (Provider) leadsViewModelProvider)
                .put(LeadAssignmentViewModel.class, (Provider) leadAssignmentViewModelProvider)
                .put(EmailComposeViewModel.class, (Provider) emailComposeViewModelProvider)
                .put(TaskDetailViewModel.class, (Provider) taskDetailViewModelProvider)
                .put(CustomerDetailsViewModel.class, (Provider) customerDetailsViewModelProvider)
                .put(SharedDashboardViewModel.class, (Provider) sharedDashboardViewModelProvider)
                .put(VinBoxViewModel.class, (Provider) vinBoxViewModelProvider)
                .put(AddNoteRequestAccessViewModel.class, (Provider) AddNoteRequestAccessViewModel_Factory.create())
                .put(CustomerRequestAccessViewModel.class, (Provider) customerRequestAccessViewModelProvider)
                .put(RequestDetailsViewModel.class, (Provider) requestDetailsViewModelProvider)
                .build();
            // Only the factory is cached for the life of this component. The map holds providers
            // rather than instances, so each view model is produced only when the factory asks for
            // it.
            viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
            // DoubleCheck builds on the first get() and returns that same instance afterwards,
            // including across threads.
            providesSplashReoProvider = DoubleCheck.provider(CoreModule_ProvidesSplashReoFactory.create(coreModuleParam, providesSettingsProvider));
            providesBackStackManagerProvider = DoubleCheck.provider(CoreModule_ProvidesBackStackManagerFactory.create(coreModuleParam));
            // Unscoped. Every get() creates a new GetAccessTokenUseCase over the credential
            // repository.
            providesAccessTokenUseCaseProvider = AuthenticationModule_ProvidesAccessTokenUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider);
            // The interceptor is built once and then kept. It holds whichever token use case
            // instance it received on its first get(), even though that use case is otherwise made
            // fresh on each request.
            providesAuthenticatedInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesAuthenticatedInterceptorFactory.create(networkModuleParam, providesAccessTokenUseCaseProvider));
            // The image cache is built once from the context provider and shared by every caller.
            provideImageCacheProvider = DoubleCheck.provider(NetworkModule_ProvideImageCacheFactory.create(networkModuleParam, provideContextProvider));
            // Unscoped, like the access token use case. Each get() makes a new
            // SwitchDealerUseCase.
            providesSwitchDealerUseCaseProvider = AuthenticationModule_ProvidesSwitchDealerUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider);
            updateUserPermissionsUseCaseProvider = AuthenticationModule_UpdateUserPermissionsUseCaseFactory.create(authenticationModuleParam, providesPermissionManagerProvider);
            providesUpdateSharedPreferencesProvider = CoreModule_ProvidesUpdateSharedPreferencesFactory.create(coreModuleParam, providesSettingsProvider);
            // Reads the fields set two and one lines above, so those assignments must stay ahead
            // of this one. The login use case is unscoped, so each get() yields a new instance
            // with its own permissions and preferences use cases.
            providesLoginUseCaseProvider = AuthenticationModule_ProvidesLoginUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider, updateUserPermissionsUseCaseProvider, providesUpdateSharedPreferencesProvider, ExtractDealListValueUseCase_Factory.create());
            // Cached, so every deal exchange configuration use case shares one repository. It
            // depends on the user dealer repository field, which must already be assigned.
            provideDealerDealExchangeRepositoryProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory.create(providesUserDealerRepositoryProvider, DealerDealExchangeMapper_Factory.create()));
            // Unscoped. This line must come after the repository line above, because the field is
            // read here.
            getDealerDealExchangeConfigurationUseCaseProvider = GetDealerDealExchangeConfigurationUseCase_Factory.create(providesRemoteConfigManagerProvider, provideDealerDealExchangeRepositoryProvider);
            // All of this session manager's inputs must already be assigned, since each is read
            // once here. The settings and user-credential providers are read from fields that this
            // method never sets, so they must be assigned before initialize6 runs.
            providesSessionManagerProvider = DoubleCheck.provider(AuthenticationModule_ProvidesSessionManagerFactory.create(authenticationModuleParam, providesSettingsProvider, providesGetUserCredentialUseCaseProvider, providesSwitchDealerUseCaseProvider, providesLoginUseCaseProvider, getDealerDealExchangeConfigurationUseCaseProvider));
            // Depends only on the module, so it can sit anywhere in this method. It is cached to
            // keep a single converter factory.
            provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(networkModuleParam));
            // Cached separately from the client below. Both take the same settings, credential
            // storage and the single cached interceptor from above. They share the type
            // Provider<OkHttpClient>, so only the field tells them apart.
            providesOAuthOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOAuthOkHttpClientFactory.create(networkModuleParam, providesSettingsProvider, providesCredentialStorageProvider, providesAuthenticatedInterceptorProvider));
            // Same three inputs as the client above, but built by a different factory. It yields
            // its own single client.
            providesOAuthOnlyOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOAuthOnlyOkHttpClientFactory.create(networkModuleParam, providesSettingsProvider, providesCredentialStorageProvider, providesAuthenticatedInterceptorProvider));
        }

        /**
         * Each inject overload delegates to its matching member-injection helper. Java picks the
         * overload by the argument's static type, so a caller holding a supertype reference will
         * not reach these.
         */
        @Override
        public void inject(final CustomerUpdateLicenseFragment fragment) {
            injectCustomerUpdateLicenseFragment(fragment);
        }

        @Override
        public void inject(final CustomerUpdateLicenseActivity activity) {
            injectCustomerUpdateLicenseActivity(activity);
        }

        @Override
        public void inject(final ShowroomVisitWorker showroomVisitWorker) {
            injectShowroomVisitWorker(showroomVisitWorker);
        }

        @Override
        public void inject(final ShowroomVisitActivity showroomVisitActivity) {
            injectShowroomVisitActivity(showroomVisitActivity);
        }

        @Override
        public void inject(final CustomerAddActivity customerAddActivity) {
            injectCustomerAddActivity(customerAddActivity);
        }

        @Override
        public void inject(final ServerConfigActivity serverConfigActivity) {
            injectServerConfigActivity(serverConfigActivity);
        }

        @Override
        public void inject(final LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        /**
         * Used for a non-Android class. Its fields are filled only when this is called explicitly.
         */
        @Override
        public void inject(final NotificationNetworkClient notificationNetworkClient) {
            injectNotificationNetworkClient(notificationNetworkClient);
        }
    }
}
