package com.privivel.vinconnect.net;
import com.privivel.vinconnect.appointment.AppointmentDetailsFragment;
import com.privivel.vinconnect.appointment.AppointmentDetailsFragment_MembersInjector;
import com.privivel.vinconnect.authentication.LoginActivity;
import com.privivel.vinconnect.authentication.LoginActivity_MembersInjector;
import com.privivel.vinconnect.authentication.LoginSSOFragment;
import com.privivel.vinconnect.authentication.LoginSSOFragment_MembersInjector;
import com.privivel.vinconnect.authentication.ServerConfigActivity;
import com.privivel.vinconnect.authentication.ServerConfigActivity_MembersInjector;
import com.privivel.vinconnect.authentication.SplashRepository;
import com.privivel.vinconnect.authentication.SystemStatusActivity;
import com.privivel.vinconnect.authentication.SystemStatusActivity_MembersInjector;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.network.NetworkRepository_MembersInjector;
import com.privivel.vinconnect.core.notifications.receivers.BaseNotificationService;
import com.privivel.vinconnect.core.notifications.receivers.OpenAppointmentDetailsService;
import com.privivel.vinconnect.core.notifications.receivers.OpenCallDetailsService;
import com.privivel.vinconnect.core.notifications.receivers.OpenConversationService;
import com.privivel.vinconnect.core.notifications.receivers.OpenCustomerDetailsService;
import com.privivel.vinconnect.core.notifications.receivers.OpenLeadDetailsService;
import com.privivel.vinconnect.core.notifications.receivers.OpenLeadEmailResponseService;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.customers.CustomerMatchesActivity;
import com.privivel.vinconnect.customers.CustomerMatchesActivity_MembersInjector;
import com.privivel.vinconnect.customers.CustomerUploadActivity_MembersInjector;
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity;
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsLeadsFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsTasksFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsVehicleFragment;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesFragment;
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseActivity;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseActivity_MembersInjector;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseFragment;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseFragment_MembersInjector;
import com.privivel.vinconnect.dashboard.showroom.ShowroomVisitActivity;
import com.privivel.vinconnect.dashboard.showroom.ShowroomVisitActivity_MembersInjector;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.ShowroomVisitWorker;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.ShowroomVisitWorker_MembersInjector;
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel;
import com.privivel.vinconnect.inventory.InventoryDetailsFragment;
import com.privivel.vinconnect.inventory.InventoryDetailsFragment_MembersInjector;
import com.privivel.vinconnect.leads.TradeInDetailsViewModel;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;
import com.privivel.vinconnect.leads.leaddetail.LeadDetailHistoryFragment;
import com.privivel.vinconnect.leads.leaddetail.LeadVehiclesViewModel;
import com.privivel.vinconnect.leads.repository.DealerWorker;
import com.privivel.vinconnect.net.data.CacheManager;
import com.privivel.vinconnect.notification.ChannelUpdateIntent;
import com.privivel.vinconnect.notification.LegacyNotificationWorker;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.repositories.notifications.NotificationNetworkClient;
import com.privivel.vinconnect.repositories.notifications.NotificationNetworkClient_MembersInjector;
import com.privivel.vinconnect.repositories.user.UserDeviceNetworkClient;
import com.privivel.vinconnect.settings.AppSettingsFragment;
import com.privivel.vinconnect.settings.AppSettingsFragment_MembersInjector;
import com.privivel.vinconnect.settings.NotificationSettingsFragment;
import com.privivel.vinconnect.text.RetryService;
import com.privivel.vinconnect.text.SendMessageService;
import com.privivel.vinconnect.util.BackStackManager;
import com.privivel.vinconnect.util.DebugSettingsActivity;
import com.privivel.vinconnect.util.DebugSettingsActivity_MembersInjector;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;
import com.privivel.vinconnect.vinbox.VinBoxFragment;
import com.privivel.vinconnect.vinbox.requestDetails.RequestDetailsFragment;
import dagger.internal.Provider;

import net.openid.appauth.AuthState;

/**
 * Holds the network dependency graph. The graph itself is NetworkComponentImpl, which is kept
 * private so callers only ever see the NetworkComponent interface.
 */
final public class DaggerNetworkComponent {

    /**
     * Each NetworkComponent.inject overload delegates to a private helper that sets that type's
     * fields. Providers are stored instead of instances, so every dependency is resolved at
     * injection time, once per get() call. Whether two targets share one object depends on how
     * each provider is bound, not on this class.
     */
    private static final class NetworkComponentImpl implements NetworkComponent {
        /**
         * None of the provider fields has an initializer. They must be assigned before the first
         * inject call, or the first get() on an unassigned one throws NullPointerException.
         */
        private Provider<ReleaseLogger> providesReleaseLoggerProvider;

        private Provider<ViewModelFactory> viewModelFactoryProvider;

        private Provider<LoginHelper> providesLoginHelperProvider;

        private Provider<SecureCredentialStorage> providesCredentialStorageProvider;

        private Provider<SharedPreferencesSettings> providesSettingsProvider;

        private Provider<SplashRepository> providesSplashReoProvider;

        private Provider<DLScannerHelper> providesDLScannerHelperProvider;

        private Provider<PermissionManager> providesPermissionManagerProvider;

        private Provider<ServerUrlRepo> providesServerUrlRepoProvider;

        /**
         * AuthState is the AppAuth library's session state. LoginSSOFragment is the only target
         * here that receives it.
         */
        private Provider<AuthState> provideAuthStateProvider;

        private Provider<BackStackManager> providesBackStackManagerProvider;

        private Provider<VehicleSourceData> providesVehicleSourceDataProvider;

        private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

        private Provider<CacheManager> providesCacheManagerProvider;

        private Provider<UpdateLeadCoBuyerUseCase> providesUpdateLeadCoBuyerUseCaseProvider;

        /**
         * The helper's returned instance is discarded here, because injection changes the target
         * in place.
         */
        @Override
        public void inject(CustomerDetailsLeadsFragment customerDetailsLeadsFragment) {
            injectCustomerDetailsLeadsFragment(customerDetailsLeadsFragment);
        }

        @Override
        public void inject(CustomerDetailsTasksFragment customerDetailsTasksFragment) {
            injectCustomerDetailsTasksFragment(customerDetailsTasksFragment);
        }

        @Override
        public void inject(CustomerDetailsVehicleFragment customerDetailsVehicleFragment) {
            injectCustomerDetailsVehicleFragment(customerDetailsVehicleFragment);
        }

        @Override
        public void inject(LeadDetailHistoryFragment leadDetailsHistoryFragment) {
            injectLeadDetailHistoryFragment(leadDetailsHistoryFragment);
        }

        @Override
        public void inject(CustomerMatchesFragment customerMatchesFragment) {
            injectCustomerMatchesFragment(customerMatchesFragment);
        }

        @Override
        public void inject(VinBoxFragment vinboxFragment) {
            injectVinBoxFragment(vinboxFragment);
        }

        @Override
        public void inject(RequestDetailsFragment requestDetailsFragment) {
            injectRequestDetailsFragment(requestDetailsFragment);
        }

        @Override
        public void inject(RetryService receiver) {
            injectRetryService(receiver);
        }

        @Override
        public void inject(OpenConversationService service) {
            injectOpenConversationService(service);
        }

        @Override
        public void inject(ChannelUpdateIntent intent) {
            injectChannelUpdateIntent(intent);
        }

        @Override
        public void inject(SendMessageService service) {
            injectSendMessageService(service);
        }

        @Override
        public void inject(OpenCustomerDetailsService service) {
            injectOpenCustomerDetailsService(service);
        }

        @Override
        public void inject(OpenLeadDetailsService service) {
            injectOpenLeadDetailsService(service);
        }

        @Override
        public void inject(OpenLeadEmailResponseService service) {
            injectOpenLeadEmailResponseService(service);
        }

        @Override
        public void inject(OpenAppointmentDetailsService service) {
            injectOpenAppointmentDetailsService(service);
        }

        @Override
        public void inject(OpenCallDetailsService service) {
            injectOpenCallDetailsService(service);
        }

        /**
         * Java picks the overload from the static type. So a subtype of BaseNotificationService
         * held in a variable of that type lands here, not in its own overload, and receives only
         * what this path sets.
         */
        @Override
        public void inject(BaseNotificationService service) {
            injectBaseNotificationService(service);
        }

        @Override
        public void inject(DealerWorker worker) {
            injectDealerWorker(worker);
        }

        @Override
        public void inject(CustomerWorker worker) {
            injectCustomerWorker(worker);
        }

        @Override
        public void inject(UserDeviceNetworkClient client) {
            injectUserDeviceNetworkClient(client);
        }

        @Override
        public void inject(LegacyNotificationWorker worker) {
            injectLegacyNotificationWorker(worker);
        }

        @Override
        public void inject(LegacyShowroomVisitViewModel showroomVisitConfigViewModel) {
            injectLegacyShowroomVisitViewModel(showroomVisitConfigViewModel);
        }

        @Override
        public void inject(TradeInDetailsViewModel tradeInDetailsViewModel) {
            injectTradeInDetailsViewModel(tradeInDetailsViewModel);
        }

        @Override
        public void inject(LeadVehiclesViewModel leadVehiclesViewModel) {
            injectLeadVehiclesViewModel(leadVehiclesViewModel);
        }

        /**
         * Helpers set fields through the target's MembersInjector and return the same instance, so
         * a caller can inject and use it in one expression.
         */
        private ShowroomVisitActivity injectShowroomVisitActivity(ShowroomVisitActivity instance) {
            ShowroomVisitActivity_MembersInjector.injectRemoteConfigManager(instance, providesRemoteConfigManagerProvider.get());
            return instance;
        }

        /**
         * Dependencies that have no provider field, like this use case, come from the component's
         * own methods. They are built at each injection, not once per component.
         */
        private NetworkRepository injectNetworkRepository(NetworkRepository instance3) {
            NetworkRepository_MembersInjector.injectGroundControlFlagEnabledUseCase(instance3, groundControlFlagEnabledUseCase());
            return instance3;
        }

        /**
         * The worker receives its server URL, settings, credentials and cache from the same
         * provider fields the screens use. Each get() here resolves independently of the others.
         */
        private ShowroomVisitWorker injectShowroomVisitWorker(ShowroomVisitWorker instance2) {
            ShowroomVisitWorker_MembersInjector.injectServerUrlRepo(instance2, providesServerUrlRepoProvider.get());
            ShowroomVisitWorker_MembersInjector.injectSettings(instance2, providesSettingsProvider.get());
            ShowroomVisitWorker_MembersInjector.injectNetworkRepository(instance2, networkRepository());
            ShowroomVisitWorker_MembersInjector.injectSecureCredentialStorage(instance2, providesCredentialStorageProvider.get());
            ShowroomVisitWorker_MembersInjector.injectGetTradeInLeadVehiclesUseCase(instance2, getTradeInLeadVehiclesUseCase());
            ShowroomVisitWorker_MembersInjector.injectCacheManager(instance2, providesCacheManagerProvider.get());
            return instance2;
        }

        private NotificationNetworkClient injectNotificationNetworkClient(NotificationNetworkClient instance4) {
            NotificationNetworkClient_MembersInjector.injectServerUrlRepo(instance4, providesServerUrlRepoProvider.get());
            NotificationNetworkClient_MembersInjector.injectSettings(instance4, providesSettingsProvider.get());
            NotificationNetworkClient_MembersInjector.injectNetworkRepository(instance4, networkRepository());
            NotificationNetworkClient_MembersInjector.injectSecureCredentialStorage(instance4, providesCredentialStorageProvider.get());
            return instance4;
        }

        /**
         * The BaseFragment fields are set before the subclass's own, so parent members are filled
         * before child members. Keep that order when adding fields to either injector.
         */
        private CustomerUpdateLicenseFragment injectCustomerUpdateLicenseFragment(CustomerUpdateLicenseFragment instance5) {
            BaseFragment_MembersInjector.injectSettings(instance5, providesSettingsProvider.get());
            BaseFragment_MembersInjector.injectNetworkRepository(instance5, networkRepository());
            CustomerUpdateLicenseFragment_MembersInjector.injectDlScannerHelper(instance5, providesDLScannerHelperProvider.get());
            CustomerUpdateLicenseFragment_MembersInjector.injectViewModelFactory(instance5, viewModelFactoryProvider.get());
            return instance5;
        }

        private CustomerUpdateLicenseActivity injectCustomerUpdateLicenseActivity(CustomerUpdateLicenseActivity instance6) {
            CustomerUpdateLicenseActivity_MembersInjector.injectDlScannerHelper(instance6, providesDLScannerHelperProvider.get());
            return instance6;
        }

        private CustomerAddActivity injectCustomerAddActivity(CustomerAddActivity instance7) {
            CustomerAddActivity_MembersInjector.injectDlScannerHelper(instance7, providesDLScannerHelperProvider.get());
            return instance7;
        }

        /**
         * Only two fields are set here, both from provider fields the login screens also read: the
         * server URL first, then settings.
         */
        private ServerConfigActivity injectServerConfigActivity(ServerConfigActivity instance8) {
            ServerConfigActivity_MembersInjector.injectServerUrlRepo(instance8, providesServerUrlRepoProvider.get());
            ServerConfigActivity_MembersInjector.injectSettings(instance8, providesSettingsProvider.get());
            return instance8;
        }

        /**
         * The view-model factory comes from the same provider that the fragments below also read.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance9) {
            LoginActivity_MembersInjector.injectViewModelFactory(instance9, viewModelFactoryProvider.get());
            LoginActivity_MembersInjector.injectLoginHelper(instance9, providesLoginHelperProvider.get());
            LoginActivity_MembersInjector.injectSecureCredentialStorage(instance9, providesCredentialStorageProvider.get());
            LoginActivity_MembersInjector.injectSettings(instance9, providesSettingsProvider.get());
            LoginActivity_MembersInjector.injectSplashRepository(instance9, providesSplashReoProvider.get());
            return instance9;
        }

        private SystemStatusActivity injectSystemStatusActivity(SystemStatusActivity instance10) {
            SystemStatusActivity_MembersInjector.injectSplashRepository(instance10, providesSplashReoProvider.get());
            return instance10;
        }

        private DebugSettingsActivity injectDebugSettingsActivity(DebugSettingsActivity instance11) {
            DebugSettingsActivity_MembersInjector.injectSettings(instance11, providesSettingsProvider.get());
            DebugSettingsActivity_MembersInjector.injectNetworkRepository(instance11, networkRepository());
            return instance11;
        }

        /**
         * This is the largest injection here. The four use-case and manager fields at the end come
         * from component methods, not providers, so they are resolved during this call, after the
         * eight provider-backed fields.
         */
        private LoginSSOFragment injectLoginSSOFragment(LoginSSOFragment instance12) {
            BaseFragment_MembersInjector.injectSettings(instance12, providesSettingsProvider.get());
            BaseFragment_MembersInjector.injectNetworkRepository(instance12, networkRepository());
            LoginSSOFragment_MembersInjector.injectPermissionManager(instance12, providesPermissionManagerProvider.get());
            LoginSSOFragment_MembersInjector.injectLoginHelper(instance12, providesLoginHelperProvider.get());
            LoginSSOFragment_MembersInjector.injectServerUrlRepo(instance12, providesServerUrlRepoProvider.get());
            LoginSSOFragment_MembersInjector.injectSecureCredentialStorage(instance12, providesCredentialStorageProvider.get());
            LoginSSOFragment_MembersInjector.injectAuthState(instance12, provideAuthStateProvider.get());
            LoginSSOFragment_MembersInjector.injectReleaseLogger(instance12, providesReleaseLoggerProvider.get());
            LoginSSOFragment_MembersInjector.injectAuthorizationManager(instance12, authorizationManager());
            LoginSSOFragment_MembersInjector.injectGetUserCredentialsUseCase(instance12, getUserCredentialsUseCase());
            LoginSSOFragment_MembersInjector.injectLoginToAppUseCase(instance12, loginToAppUseCase());
            LoginSSOFragment_MembersInjector.injectSetUserCredentialsUseCase(instance12, setUserCredentialsUseCase());
            return instance12;
        }

        /**
         * The back-stack manager and vehicle source data are filled only after the BaseFragment
         * fields are set.
         */
        private AppointmentDetailsFragment injectAppointmentDetailsFragment(AppointmentDetailsFragment instance13) {
            BaseFragment_MembersInjector.injectSettings(instance13, providesSettingsProvider.get());
            BaseFragment_MembersInjector.injectNetworkRepository(instance13, networkRepository());
            AppointmentDetailsFragment_MembersInjector.injectBackStackManager(instance13, providesBackStackManagerProvider.get());
            AppointmentDetailsFragment_MembersInjector.injectVehicleSourceData(instance13, providesVehicleSourceDataProvider.get());
            return instance13;
        }

        private InventoryDetailsFragment injectInventoryDetailsFragment(InventoryDetailsFragment instance14) {
            BaseFragment_MembersInjector.injectSettings(instance14, providesSettingsProvider.get());
            BaseFragment_MembersInjector.injectNetworkRepository(instance14, networkRepository());
            InventoryDetailsFragment_MembersInjector.injectViewModelFactory(instance14, viewModelFactoryProvider.get());
            InventoryDetailsFragment_MembersInjector.injectPermissionManager(instance14, providesPermissionManagerProvider.get());
            return instance14;
        }

        /**
         * This fragment sets settings through its own injector rather than BaseFragment's, and it
         * receives no NetworkRepository here.
         */
        private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance15) {
            AppSettingsFragment_MembersInjector.injectSettings(instance15, providesSettingsProvider.get());
            AppSettingsFragment_MembersInjector.injectServerUrlRepo(instance15, providesServerUrlRepoProvider.get());
            AppSettingsFragment_MembersInjector.injectLoginHelper(instance15, providesLoginHelperProvider.get());
            AppSettingsFragment_MembersInjector.injectReleaseLogger(instance15, providesReleaseLoggerProvider.get());
            AppSettingsFragment_MembersInjector.injectRemoteConfigManager(instance15, providesRemoteConfigManagerProvider.get());
            return instance15;
        }

        /**
         * Only the BaseFragment fields are set here; this path injects nothing specific to this
         * fragment.
         */
        private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance16) {
            BaseFragment_MembersInjector.injectSettings(instance16, providesSettingsProvider.get());
            BaseFragment_MembersInjector.injectNetworkRepository(instance16, networkRepository());
            return instance16;
        }

        /**
         * CustomerMatchesActivity is first injected as a CustomerUploadActivity: its four parent
         * fields, then its own settings. The co-buyer field is filled from the
         * UpdateLeadCoBuyerUseCase provider, even though the injector names it AddCoBuyerUseCase.
         */
        private CustomerMatchesActivity injectCustomerMatchesActivity(CustomerMatchesActivity instance17) {
            CustomerUploadActivity_MembersInjector.injectNetworkRepository(instance17, networkRepository());
            CustomerUploadActivity_MembersInjector.injectDlScannerHelper(instance17, providesDLScannerHelperProvider.get());
            CustomerUploadActivity_MembersInjector.injectAddCoBuyerUseCase(instance17, providesUpdateLeadCoBuyerUseCaseProvider.get());
            CustomerUploadActivity_MembersInjector.injectGroundControlFlagEnabledUseCase(instance17, groundControlFlagEnabledUseCase());
            CustomerMatchesActivity_MembersInjector.injectSettings(instance17, providesSettingsProvider.get());
            return instance17;
        }
    }
}
