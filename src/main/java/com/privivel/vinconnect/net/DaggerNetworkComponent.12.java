package com.privivel.vinconnect.net;

import android.content.Context;
import com.privivel.vinconnect.authentication.domain.SessionManager;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.calls.di.CallModule;
import com.privivel.vinconnect.core.CoreModule;
import com.privivel.vinconnect.core.DatabaseModule;
import com.privivel.vinconnect.core.DebugDLScannerActivity;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.ThreadExecutors;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.list.SelectListItemViewHolder;
import com.privivel.vinconnect.core.notifications.receivers.BaseNotificationService;
import com.privivel.vinconnect.core.notifications.receivers.BaseNotificationService_MembersInjector;
import com.privivel.vinconnect.core.notifications.receivers.OpenAppointmentDetailsService;
import com.privivel.vinconnect.core.notifications.receivers.OpenCallDetailsService;
import com.privivel.vinconnect.core.notifications.receivers.OpenConversationService;
import com.privivel.vinconnect.core.notifications.receivers.OpenCustomerDetailsService;
import com.privivel.vinconnect.core.notifications.receivers.OpenLeadDetailsService;
import com.privivel.vinconnect.core.notifications.receivers.OpenLeadEmailResponseService;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.customers.CustomerAddSearchActivity;
import com.privivel.vinconnect.customers.attachments.AttachmentEditActivity;
import com.privivel.vinconnect.customers.details.CustomerDetailsViewModel;
import com.privivel.vinconnect.customers.details.retail360.validation.DataValidationActivity;
import com.privivel.vinconnect.customers.details.retail360.validation.DataValidationViewModel;
import com.privivel.vinconnect.customers.model.phone.CustomerPhone;
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker;
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker_MembersInjector;
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel;
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel_MembersInjector;
import com.privivel.vinconnect.dealer.domain.di.DealerModule;
import com.privivel.vinconnect.leads.ListItemViewHolder;
import com.privivel.vinconnect.leads.TradeInDetailsViewModel;
import com.privivel.vinconnect.leads.TradeInDetailsViewModel_MembersInjector;
import com.privivel.vinconnect.leads.di.LeadModule;
import com.privivel.vinconnect.leads.leaddetail.LeadVehiclesViewModel;
import com.privivel.vinconnect.leads.leaddetail.LeadVehiclesViewModel_MembersInjector;
import com.privivel.vinconnect.leads.presentation.LeadAddActivity;
import com.privivel.vinconnect.leads.repository.DealerWorker;
import com.privivel.vinconnect.leads.repository.DealerWorker_MembersInjector;
import com.privivel.vinconnect.notification.ChannelUpdateIntent;
import com.privivel.vinconnect.notification.ChannelUpdateIntent_MembersInjector;
import com.privivel.vinconnect.notification.LegacyNotificationWorker;
import com.privivel.vinconnect.notification.LegacyNotificationWorker_MembersInjector;
import com.privivel.vinconnect.repositories.user.UserDeviceNetworkClient;
import com.privivel.vinconnect.repositories.user.UserDeviceNetworkClient_MembersInjector;
import com.privivel.vinconnect.text.RetryService;
import com.privivel.vinconnect.text.RetryService_MembersInjector;
import com.privivel.vinconnect.text.SendMessageService;
import com.privivel.vinconnect.text.SendMessageService_MembersInjector;
import com.privivel.vinconnect.text.TextDetailsViewModel;
import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.MessageDao;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;
import com.privivel.vinconnect.view.gallery.FullViewPagerActivity;
import com.privivel.vinconnect.vinbox.VinBoxFragment;
import com.privivel.vinconnect.vinbox.VinBoxFragment_MembersInjector;
import com.privivel.vinconnect.vinbox.requestDetails.RequestDetailsFragment;
import com.privivel.vinconnect.vinbox.requestDetails.RequestDetailsFragment_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the NetworkComponent implementation and the Builder that creates it. Module instances can
 * be supplied through the Builder; any that are left out fall back to a new default instance in
 * build().
 */
public final class DaggerNetworkComponent {

    /**
     * Resolves each dependency through the Provider fields or helper methods, calling get() at the
     * point of injection rather than caching the result in the target. Whether repeated get()
     * calls share one object depends on how each provider is bound.
     */
    private static final class NetworkComponentImpl implements NetworkComponent {
        private Provider<Context> provideContextProvider;

        private Provider<SessionManager> providesSessionManagerProvider;

        private Provider<SharedPreferencesSettings> providesSettingsProvider;

        private Provider<SecureCredentialStorage> providesCredentialStorageProvider;

        private Provider<LoginHelper> providesLoginHelperProvider;

        private Provider<ServerUrlRepo> providesServerUrlRepoProvider;

        private Provider<PermissionManager> providesPermissionManagerProvider;

        private Provider<ViewModelFactory> viewModelFactoryProvider;

        private Provider<MessageDao> providesMessageDaoProvider;

        private Provider<AttachmentDao> providesAttachmentDaoProvider;

        private Provider<DealerWorker> providesDealerWorkerProvider;

        private Provider<ReleaseLogger> providesReleaseLoggerProvider;

        /**
         * The inject overloads from here down to the FullViewPagerActivity one have empty bodies.
         * Calling any of them leaves the instance unchanged and sets none of its fields.
         */
        @Override
        public void inject(DebugDLScannerActivity settingsActivity) {
        }

        @Override
        public void inject(SharedPreferencesSettings settings) {
        }

        @Override
        public void inject(SelectListItemViewHolder viewHolder) {
        }

        @Override
        public void inject(CustomerAddSearchActivity customerAddSearchActivity) {
        }

        @Override
        public void inject(AttachmentEditActivity activity) {
        }

        @Override
        public void inject(CustomerDetailsViewModel viewModel) {
        }

        @Override
        public void inject(DataValidationActivity fragment) {
        }

        @Override
        public void inject(DataValidationViewModel viewModel) {
        }

        @Override
        public void inject(CustomerPhone customerPhone) {
        }

        @Override
        public void inject(ListItemViewHolder viewHolder) {
        }

        @Override
        public void inject(LeadAddActivity activity) {
        }

        @Override
        public void inject(TextDetailsViewModel textDetails) {
        }

        @Override
        public void inject(FullViewPagerActivity activity) {
        }

        /**
         * Each private inject helper sets fields on the given instance and returns that same
         * instance so the caller can use the result directly. Passing null fails inside the
         * members-injector call, not here.
         */
        private VinBoxFragment injectVinBoxFragment(VinBoxFragment instance) {
            VinBoxFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Members declared on the base fragment type (settings and network repository) are set
         * before the subclass's own view-model factory, so fields from both levels are filled by
         * the time this returns.
         */
        private RequestDetailsFragment injectRequestDetailsFragment(RequestDetailsFragment instance) {
            BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
            RequestDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * The message and attachment DAOs come from separate providers. The retry service
         * therefore receives two independent handles, even if both are backed by one database.
         */
        private RetryService injectRetryService(RetryService instance) {
            RetryService_MembersInjector.injectNetworkRepository(instance, networkRepository());
            RetryService_MembersInjector.injectMessageDao(instance, providesMessageDaoProvider.get());
            RetryService_MembersInjector.injectAttachmentDao(instance, providesAttachmentDaoProvider.get());
            return instance;
        }

        /**
         * The six BaseNotificationService fields are set identically by this method and the next
         * five notification-service helpers, as well as injectBaseNotificationService. A field
         * added to the base service has to be injected in every one of these seven methods, or
         * that subclass keeps it null.
         */
        private OpenConversationService injectOpenConversationService(OpenConversationService instance) {
            BaseNotificationService_MembersInjector.injectContext(instance, provideContextProvider.get());
            BaseNotificationService_MembersInjector.injectNetworkRepo(instance, networkRepository());
            BaseNotificationService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
            BaseNotificationService_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            BaseNotificationService_MembersInjector.injectLoginHelper(instance, providesLoginHelperProvider.get());
            BaseNotificationService_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
            return instance;
        }

        /**
         * The device and user-credentials use case are built by helper methods on each injection,
         * while the release logger comes from its provider.
         */
        private ChannelUpdateIntent injectChannelUpdateIntent(ChannelUpdateIntent instance) {
            ChannelUpdateIntent_MembersInjector.injectNetworkRepository(instance, networkRepository());
            ChannelUpdateIntent_MembersInjector.injectDevice(instance, device());
            ChannelUpdateIntent_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
            ChannelUpdateIntent_MembersInjector.injectUserCredentialsUseCase(instance, getUserCredentialsUseCase());
            return instance;
        }

        /**
         * Only the network repository and context are set. Any other field on SendMessageService
         * stays at its default value after this call.
         */
        private SendMessageService injectSendMessageService(SendMessageService instance) {
            SendMessageService_MembersInjector.injectNetworkRepository(instance, networkRepository());
            SendMessageService_MembersInjector.injectContext(instance, provideContextProvider.get());
            return instance;
        }

        private OpenCustomerDetailsService injectOpenCustomerDetailsService(OpenCustomerDetailsService instance) {
            BaseNotificationService_MembersInjector.injectContext(instance, provideContextProvider.get());
            BaseNotificationService_MembersInjector.injectNetworkRepo(instance, networkRepository());
            BaseNotificationService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
            BaseNotificationService_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            BaseNotificationService_MembersInjector.injectLoginHelper(instance, providesLoginHelperProvider.get());
            BaseNotificationService_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
            return instance;
        }

        private OpenLeadDetailsService injectOpenLeadDetailsService(OpenLeadDetailsService instance) {
            BaseNotificationService_MembersInjector.injectContext(instance, provideContextProvider.get());
            BaseNotificationService_MembersInjector.injectNetworkRepo(instance, networkRepository());
            BaseNotificationService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
            BaseNotificationService_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            BaseNotificationService_MembersInjector.injectLoginHelper(instance, providesLoginHelperProvider.get());
            BaseNotificationService_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
            return instance;
        }

        private OpenLeadEmailResponseService injectOpenLeadEmailResponseService(
                OpenLeadEmailResponseService instance) {
            BaseNotificationService_MembersInjector.injectContext(instance, provideContextProvider.get());
            BaseNotificationService_MembersInjector.injectNetworkRepo(instance, networkRepository());
            BaseNotificationService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
            BaseNotificationService_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            BaseNotificationService_MembersInjector.injectLoginHelper(instance, providesLoginHelperProvider.get());
            BaseNotificationService_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
            return instance;
        }

        private OpenAppointmentDetailsService injectOpenAppointmentDetailsService(
                OpenAppointmentDetailsService instance) {
            BaseNotificationService_MembersInjector.injectContext(instance, provideContextProvider.get());
            BaseNotificationService_MembersInjector.injectNetworkRepo(instance, networkRepository());
            BaseNotificationService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
            BaseNotificationService_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            BaseNotificationService_MembersInjector.injectLoginHelper(instance, providesLoginHelperProvider.get());
            BaseNotificationService_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
            return instance;
        }

        private OpenCallDetailsService injectOpenCallDetailsService(OpenCallDetailsService instance) {
            BaseNotificationService_MembersInjector.injectContext(instance, provideContextProvider.get());
            BaseNotificationService_MembersInjector.injectNetworkRepo(instance, networkRepository());
            BaseNotificationService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
            BaseNotificationService_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            BaseNotificationService_MembersInjector.injectLoginHelper(instance, providesLoginHelperProvider.get());
            BaseNotificationService_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
            return instance;
        }

        /**
         * Used for the base type itself. This sets the same six fields as the subclass-specific
         * helpers above.
         */
        private BaseNotificationService injectBaseNotificationService(BaseNotificationService instance) {
            BaseNotificationService_MembersInjector.injectContext(instance, provideContextProvider.get());
            BaseNotificationService_MembersInjector.injectNetworkRepo(instance, networkRepository());
            BaseNotificationService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
            BaseNotificationService_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            BaseNotificationService_MembersInjector.injectLoginHelper(instance, providesLoginHelperProvider.get());
            BaseNotificationService_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
            return instance;
        }

        /**
         * The dealer repository comes from userDealerRepositoryImpl() rather than a Provider
         * field, so it is obtained afresh through that method each time a DealerWorker is
         * injected.
         */
        private DealerWorker injectDealerWorker(DealerWorker instance) {
            DealerWorker_MembersInjector.injectNetworkRepository(instance, networkRepository());
            DealerWorker_MembersInjector.injectDealerRepository(instance, userDealerRepositoryImpl());
            return instance;
        }

        private CustomerWorker injectCustomerWorker(CustomerWorker instance) {
            CustomerWorker_MembersInjector.injectNetworkRepository(instance, networkRepository());
            return instance;
        }

        /**
         * The server URL repository, settings, network repository and credential storage are all
         * set before the client is handed back, so none of them is null when the caller receives
         * it.
         */
        private UserDeviceNetworkClient injectUserDeviceNetworkClient(UserDeviceNetworkClient instance) {
            UserDeviceNetworkClient_MembersInjector.injectServerUrlRepo(instance, providesServerUrlRepoProvider.get());
            UserDeviceNetworkClient_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            UserDeviceNetworkClient_MembersInjector.injectNetworkRepository(instance, networkRepository());
            UserDeviceNetworkClient_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
            return instance;
        }

        private LegacyNotificationWorker injectLegacyNotificationWorker(LegacyNotificationWorker instance) {
            LegacyNotificationWorker_MembersInjector.injectNetworkRepository(instance, networkRepository());
            return instance;
        }

        /**
         * Five use-case values are produced by helper methods on every call. The dealer worker
         * comes from providesDealerWorkerProvider, not from injectDealerWorker, so how it gets its
         * own fields depends on that provider.
         */
        private LegacyShowroomVisitViewModel injectLegacyShowroomVisitViewModel(
                LegacyShowroomVisitViewModel instance) {
            LegacyShowroomVisitViewModel_MembersInjector.injectGetShowroomVisitConfigUseCase(instance, getShowroomVisitConfigUseCase());
            LegacyShowroomVisitViewModel_MembersInjector.injectGetShowroomVisitByIdUseCase(instance, getShowroomVisitByIdUseCase());
            LegacyShowroomVisitViewModel_MembersInjector.injectUpdateShowroomVisitByIdUseCase(instance, updateShowroomVisitByIdUseCase());
            LegacyShowroomVisitViewModel_MembersInjector.injectGetTradeInLeadVehiclesUseCase(instance, getTradeInLeadVehiclesUseCase());
            LegacyShowroomVisitViewModel_MembersInjector.injectGetCrmUsersByDealerId(instance, getCrmUsersByDealerId());
            LegacyShowroomVisitViewModel_MembersInjector.injectDealerWorker(instance, providesDealerWorkerProvider.get());
            LegacyShowroomVisitViewModel_MembersInjector.injectNetworkRepository(instance, networkRepository());
            return instance;
        }

        /**
         * Only the permission manager is set on TradeInDetailsViewModel.
         */
        private TradeInDetailsViewModel injectTradeInDetailsViewModel(TradeInDetailsViewModel instance) {
            TradeInDetailsViewModel_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
            return instance;
        }

        private LeadVehiclesViewModel injectLeadVehiclesViewModel(LeadVehiclesViewModel instance) {
            LeadVehiclesViewModel_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
            LeadVehiclesViewModel_MembersInjector.injectGetAllLeadVehiclesUseCase(instance, getAllLeadVehiclesUseCase());
            LeadVehiclesViewModel_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            return instance;
        }
    }

    /**
     * Collects optional module instances for the component. Each setter rejects null immediately
     * with a NullPointerException, so a field here is either unset or holds a non-null module.
     */
    public static final class Builder {
        private NetworkModule networkModule;

        private CoreModule coreModule;

        private DealerModule dealerModule;

        private AuthenticationModule authenticationModule;

        private DatabaseModule databaseModule;

        private LeadModule leadModule;

        private CallModule callModule;

        /**
         * Instances cannot be created with new outside this class.
         */
        private Builder() {
        }

        /**
         * Calling a setter again replaces the earlier module; the last non-null value wins.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder coreModule(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        public Builder dealerModule(DealerModule dealerModule) {
            this.dealerModule = Preconditions.checkNotNull(dealerModule);
            return this;
        }

        public Builder authenticationModule(AuthenticationModule authenticationModule) {
            this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder threadExecutors(ThreadExecutors threadExecutors) {
            // The argument is still checked, so passing null throws even though the value is never
            // stored or used by build().
            Preconditions.checkNotNull(threadExecutors);
            return this;
        }

        public Builder leadModule(LeadModule leadModule) {
            this.leadModule = Preconditions.checkNotNull(leadModule);
            return this;
        }

        public Builder callModule(CallModule callModule) {
            this.callModule = Preconditions.checkNotNull(callModule);
            return this;
        }

        /**
         * Every module field still null is replaced with an instance from its no-argument
         * constructor, so calling build() with no setters at all is valid. The defaults are
         * written back into the builder's fields, so a second build() on the same builder reuses
         * those same module objects instead of creating new ones.
         */
        public NetworkComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }
            if (dealerModule == null) {
                this.dealerModule = new DealerModule();
            }
            if (authenticationModule == null) {
                this.authenticationModule = new AuthenticationModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (leadModule == null) {
                this.leadModule = new LeadModule();
            }
            if (callModule == null) {
                this.callModule = new CallModule();
            }
            // Modules are passed in a fixed order: network, core, dealer, authentication,
            // database, lead, call. ThreadExecutors is not among them because threadExecutors()
            // never stores its argument.
            return new NetworkComponentImpl(networkModule, coreModule, dealerModule, authenticationModule, databaseModule, leadModule, callModule);
        }
    }
}
