package com.privivel.vinconnect.net;

import android.content.Context;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.calls.di.CallModule;
import com.privivel.vinconnect.core.CoreModule;
import com.privivel.vinconnect.core.CoreModule_ProvidesDLScannerHelperFactory;
import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.DatabaseModule;
import com.privivel.vinconnect.core.DatabaseModule_ProvidesAttachmentDaoFactory;
import com.privivel.vinconnect.core.DatabaseModule_ProvidesMessageDaoFactory;
import com.privivel.vinconnect.core.DatabaseModule_ProvidesVinConnectDatabaseFactory;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.network.NetworkRepository_Factory;
import com.privivel.vinconnect.core.usecase.GetCurrentUserId;
import com.privivel.vinconnect.core.usecase.GetCurrentUserId_Factory;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase_Factory;
import com.privivel.vinconnect.customers.add.CustomerAddSearchViewModel;
import com.privivel.vinconnect.customers.add.CustomerAddSearchViewModel_Factory;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateEmail;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateFirstName;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateLastName;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateSuffix;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateZipCode;
import com.privivel.vinconnect.customers.dataAccess.CustomersRepository;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideCustomerRepositoryFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideTradeInRepositoryFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateEmailFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateFirstNameFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateLastNameFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateSuffixFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateZipCodeFactory;
import com.privivel.vinconnect.customers.domain.usecase.GetUserListByPageNumber;
import com.privivel.vinconnect.customers.domain.usecase.GetUserListByPageNumber_Factory;
import com.privivel.vinconnect.customers.domain.usecase.GetUserMatches;
import com.privivel.vinconnect.customers.domain.usecase.GetUserMatches_Factory;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesListViewModel;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesListViewModel_Factory;
import com.privivel.vinconnect.customers.providers.SalesAssignmentUsersProvider;
import com.privivel.vinconnect.customers.providers.SalesAssignmentUsersProvider_Factory;
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker;
import com.privivel.vinconnect.dealer.domain.di.DealerModule;
import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.di.LeadModule;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesLeadHistoryItemMapperFactory;
import com.privivel.vinconnect.leads.presentation.mapper.LeadHistoryItemMapper;
import com.privivel.vinconnect.leads.repository.DealerWorker;
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl;
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId;
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId_Factory;
import com.privivel.vinconnect.leads.usecase.SetSalesAssignment;
import com.privivel.vinconnect.leads.usecase.SetSalesAssignment_Factory;
import com.privivel.vinconnect.net.data.CacheManager;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.MessageDao;
import com.privivel.vinconnect.text.database.VinConnectDatabase;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerNetworkComponent {
    private static final class NetworkComponentImpl implements NetworkComponent {
        private Provider<CustomerAddSearchViewModel> customerAddSearchViewModelProvider;
        private Provider<CustomerMatchesListViewModel> customerMatchesListViewModelProvider;
        private Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider;
        private Provider<GetCurrentUserId> getCurrentUserIdProvider;
        private Provider<GetUserListByPageNumber> getUserListByPageNumberProvider;
        private Provider<GetUserMatches> getUserMatchesProvider;
        private Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;
        private Provider<NetworkRepository> networkRepositoryProvider;
        private Provider<Context> provideContextProvider;
        private Provider<CustomersRepository> provideCustomerRepositoryProvider;
        private Provider<CoroutineDispatcher> provideIODispatcherProvider;
        private Provider<TradeInRepository> provideTradeInRepositoryProvider;
        private Provider<ValidateEmail> provideValidateEmailProvider;
        private Provider<ValidateFirstName> provideValidateFirstNameProvider;
        private Provider<ValidateLastName> provideValidateLastNameProvider;
        private Provider<ValidateSuffix> provideValidateSuffixProvider;
        private Provider<ValidateZipCode> provideValidateZipCodeProvider;
        private Provider<AttachmentDao> providesAttachmentDaoProvider;
        private Provider<CacheManager> providesCacheManagerProvider;
        private Provider<SecureCredentialStorage> providesCredentialStorageProvider;
        private Provider<CustomerWorker> providesCustomerWorkerProvider;
        private Provider<DLScannerHelper> providesDLScannerHelperProvider;
        private Provider<DealerWorker> providesDealerWorkerProvider;
        private Provider<LeadHistoryItemMapper> providesLeadHistoryItemMapperProvider;
        private Provider<LeadRepository> providesLeadRepositoryProvider;
        private Provider<LoginHelper> providesLoginHelperProvider;
        private Provider<MessageDao> providesMessageDaoProvider;
        private Provider<PermissionManager> providesPermissionManagerProvider;
        private Provider<ReleaseLogger> providesReleaseLoggerProvider;
        private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;
        private Provider<ServerUrlRepo> providesServerUrlRepoProvider;
        private Provider<SharedPreferencesSettings> providesSettingsProvider;
        private Provider<UserDealerRepositoryImpl> providesUserDealerRepositoryProvider;
        private Provider<VinConnectDatabase> providesVinConnectDatabaseProvider;
        private Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider;
        private Provider<SetSalesAssignment> setSalesAssignmentProvider;

        /**
         * Wires the second group of bindings. Assignment order is significant because later
         * factories take providers assigned on earlier lines. Moving a line above the one that
         * assigns its input hands that factory a null provider.
         */
        private void initialize2(final NetworkModule networkModule, final CoreModule coreModule,
            final DealerModule dealerModule, final AuthenticationModule authenticationModule,
            final DatabaseModule databaseModule, final LeadModule leadModule, final CallModule callModule) {
          // Each factory keeps the Provider reference it is handed here, not the field. Any
          // provider field passed in, such as providesUserDealerRepositoryProvider or
          // providesSettingsProvider, must already be assigned before this method runs. A field
          // assigned later is not seen by the factory.
          this.providesLeadHistoryItemMapperProvider = DoubleCheck.provider(LeadModule_ProvidesLeadHistoryItemMapperFactory.create(leadModule, providesUserDealerRepositoryProvider));
          // The database provider is assigned inside this call so that the message and attachment
          // DAOs both read from one cached VinConnectDatabase. It must be assigned before the next
          // line, which reads the field.
          this.providesMessageDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesMessageDaoFactory.create(databaseModule, this.providesVinConnectDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvidesVinConnectDatabaseFactory.create(databaseModule, provideContextProvider))));
          this.providesAttachmentDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesAttachmentDaoFactory.create(databaseModule, providesVinConnectDatabaseProvider));
          // The IO dispatcher is scoped, so NetworkRepository instances created on different calls
          // share one dispatcher.
          this.provideIODispatcherProvider = DoubleCheck.provider(NetworkModule_ProvideIODispatcherFactory.create(networkModule));
          // Unscoped, so each consumer gets its own use case. Every one of them reads the same
          // scoped remote config manager.
          this.groundControlFlagEnabledUseCaseProvider = GroundControlFlagEnabledUseCase_Factory.create(providesRemoteConfigManagerProvider);
          // This provider is not wrapped in DoubleCheck, so every get() builds a new
          // NetworkRepository. The scoped trade-in and customer repositories below each hold the
          // single instance they received on their first get().
          this.networkRepositoryProvider = NetworkRepository_Factory.create(providesSettingsProvider, providesServerUrlRepoProvider, providesCredentialStorageProvider, providesPermissionManagerProvider, providesLoginHelperProvider, providesLeadRepositoryProvider, providesLeadHistoryItemMapperProvider, providesMessageDaoProvider, providesAttachmentDaoProvider, providesReleaseLoggerProvider, provideIODispatcherProvider, groundControlFlagEnabledUseCaseProvider);
          // DoubleCheck caches the first instance for the life of this component, and a get() from
          // any thread returns that same object. The trade-in repository is therefore built once,
          // on first use, not here.
          this.provideTradeInRepositoryProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideTradeInRepositoryFactory.create(networkRepositoryProvider, providesCacheManagerProvider));
          this.providesDLScannerHelperProvider = DoubleCheck.provider(CoreModule_ProvidesDLScannerHelperFactory.create(coreModule));
          // The dealer worker is scoped because the three use cases that follow take it, and they
          // should share one worker.
          this.providesDealerWorkerProvider = DoubleCheck.provider(NetworkModule_ProvidesDealerWorkerFactory.create(networkModule));
          // These three use cases are unscoped and are rebuilt on every get(). Only the dealer
          // worker and settings they receive are shared.
          this.getCrmUsersByDealerIdProvider = GetCrmUsersByDealerId_Factory.create(providesDealerWorkerProvider, providesSettingsProvider);
          this.getCurrentUserIdProvider = GetCurrentUserId_Factory.create(providesSettingsProvider);
          this.setSalesAssignmentProvider = SetSalesAssignment_Factory.create(providesDealerWorkerProvider, providesSettingsProvider);
          // The view model provider is unscoped, so each request yields a fresh view model with
          // fresh use cases. It must come after the three use-case providers it takes.
          this.customerAddSearchViewModelProvider = CustomerAddSearchViewModel_Factory.create(getCrmUsersByDealerIdProvider, getCurrentUserIdProvider, setSalesAssignmentProvider, providesPermissionManagerProvider, providesRemoteConfigManagerProvider);
          // Scoped, so the page and match use cases below share one customer repository, and
          // through it one NetworkRepository.
          this.provideCustomerRepositoryProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideCustomerRepositoryFactory.create(networkRepositoryProvider, providesSettingsProvider));
          this.getUserListByPageNumberProvider = GetUserListByPageNumber_Factory.create(provideCustomerRepositoryProvider);
          this.getUserMatchesProvider = GetUserMatches_Factory.create(provideCustomerRepositoryProvider);
          this.providesCustomerWorkerProvider = DoubleCheck.provider(NetworkModule_ProvidesCustomerWorkerFactory.create(networkModule));
          // Both workers passed here must be assigned first. The customer worker is assigned on
          // the line above for that reason.
          this.salesAssignmentUsersProvider = SalesAssignmentUsersProvider_Factory.create(providesDealerWorkerProvider, providesCustomerWorkerProvider);
          // This provider must come last among the customer bindings, because it takes nine
          // providers assigned earlier in this method.
          this.customerMatchesListViewModelProvider = CustomerMatchesListViewModel_Factory.create(getUserListByPageNumberProvider, getCrmUsersByDealerIdProvider, setSalesAssignmentProvider, getCurrentUserIdProvider, groundControlFlagEnabledUseCaseProvider, getUserMatchesProvider, providesPermissionManagerProvider, salesAssignmentUsersProvider, providesRemoteConfigManagerProvider);
          // The validators take no dependencies and are cached, so each one is a single instance
          // shared by every consumer of this component.
          this.provideValidateFirstNameProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateFirstNameFactory.create());
          this.provideValidateLastNameProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateLastNameFactory.create());
          this.provideValidateSuffixProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateSuffixFactory.create());
          this.provideValidateZipCodeProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateZipCodeFactory.create());
          this.provideValidateEmailProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateEmailFactory.create());
        }
    }
}
