/*
 * Assembles the app's object graph. A builder collects seven module instances and creates a
 * default for any that is not supplied. The component then turns them into providers, wired in six
 * initialize steps that must run in order, because each step reads provider fields set by earlier
 * ones. Long-lived objects sit behind memoizing providers and are shared: settings, credential
 * storage, the database, repositories, the session manager and the HTTP clients. Most use cases,
 * every view model and each NetworkRepository are built anew per request. Each inject method fills
 * one screen, worker, service or helper, and a class-keyed map of view model providers backs one
 * shared ViewModelFactory.
 */
package com.privivel.vinconnect.net;

import com.privivel.vinconnect.authentication.domain.AuthorizationManager;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesAuthenticationManagerFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesSetUserCredentialsUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.usecases.ExtractDealListValueUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.SetUserCredentialsUseCase;
import com.privivel.vinconnect.calls.data.CallRepository;
import com.privivel.vinconnect.calls.data.remote.CallRemoteDataSource;
import com.privivel.vinconnect.calls.di.CallModule_ProvidesCallDataSourceFactory;
import com.privivel.vinconnect.calls.di.CallModule_ProvidesCallRepositoryFactory;
import com.privivel.vinconnect.calls.di.CallModule_ProvidesGetCallTrackingPhoneNumberUseCaseFactory;
import com.privivel.vinconnect.calls.domain.usecases.GetCallTrackingPhoneNumberUseCase;
import android.content.Context;
import androidx.security.crypto.EncryptedSharedPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.privivel.vinconnect.authentication.LoginViewModel;
import com.privivel.vinconnect.authentication.data.local.CredentialLocalDataSource;
import com.privivel.vinconnect.authentication.data.remote.AuthenticationRemoteDataSource;
import com.privivel.vinconnect.authentication.data.remote.CredentialRemoteDataSource;
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.usecases.GetAccessTokenUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.LoginToAppUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.LogoutUseCase;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.Device;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.usecase.GetCurrentUserId;
import com.privivel.vinconnect.core.usecase.GetDealListUseCase;
import com.privivel.vinconnect.core.usecase.GetDealerId;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;
import com.privivel.vinconnect.customers.add.CustomerAddSearchViewModel;
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerInfoViewModel;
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
import com.privivel.vinconnect.customers.dataAccess.CustomersRepository;
import com.privivel.vinconnect.customers.details.CustomerDetailsViewModel;
import com.privivel.vinconnect.customers.details.domain.GetBuyingSignalsEnabledUseCase;
import com.privivel.vinconnect.customers.domain.usecase.GetUserListByPageNumber;
import com.privivel.vinconnect.customers.domain.usecase.GetUserMatches;
import com.privivel.vinconnect.customers.info.data.DealerDealExchangeRepository;
import com.privivel.vinconnect.customers.info.domain.usecase.GetDealerDealExchangeConfigurationUseCase;
import com.privivel.vinconnect.customers.info.domain.usecase.GetLegacyCustomerDetailsUseCase;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesListViewModel;
import com.privivel.vinconnect.customers.notes.viewmodels.AddNoteViewModel;
import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneNumberValidationUseCase;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneValidationWithTwilioUseCase;
import com.privivel.vinconnect.customers.reconcile.CoBuyerViewModel;
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker;
import com.privivel.vinconnect.dashboard.DashboardVisitsListViewModel;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitByIdUseCase;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitConfigUseCase;
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel;
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel;
import com.privivel.vinconnect.inventory.InventoryDetailsViewModel;
import com.privivel.vinconnect.inventory.domain.SaveVehicleOfInterestUseCase;
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterViewmodel;
import com.privivel.vinconnect.leads.ClaimLeadViewModel;
import com.privivel.vinconnect.leads.LeadAssignmentViewModel;
import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.data.remote.LeadOrchestrationService;
import com.privivel.vinconnect.leads.data.remote.LeadRemoteDataSource;
import com.privivel.vinconnect.leads.domain.GetUserLeadCollection;
import com.privivel.vinconnect.leads.domain.usecase.CreateLeadUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadsUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerPrimaryLeadUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadBucketUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadSourcesUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadTypesUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadsUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetManagerAdminLeadUseCase;
import com.privivel.vinconnect.leads.leaddetail.LeadInfoViewModel;
import com.privivel.vinconnect.leads.presentation.AddLeadViewModel;
import com.privivel.vinconnect.leads.presentation.EditBuyerViewModel;
import com.privivel.vinconnect.leads.presentation.EditLeadVehicleViewModel;
import com.privivel.vinconnect.leads.presentation.EditTradeInsViewModel;
import com.privivel.vinconnect.leads.presentation.LeadsViewModel;
import com.privivel.vinconnect.leads.presentation.mapper.LeadHistoryItemMapper;
import com.privivel.vinconnect.leads.repository.DealerWorker;
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;
import com.privivel.vinconnect.leads.tradein.usecase.CreateLeadTradeInUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase;
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId;
import com.privivel.vinconnect.net.data.CacheManager;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.text.data.TextMessageLocalDataSource;
import com.privivel.vinconnect.text.data.TextMessageRepository;
import com.privivel.vinconnect.text.data.remote.TextMessageAPIService;
import com.privivel.vinconnect.text.data.remote.TextMessageRemoteDataSource;
import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.MessageDao;
import com.privivel.vinconnect.text.domain.GetGenAIEnabledUseCase;
import com.privivel.vinconnect.text.domain.GetGenAIFlagEnabledUseCase;
import com.privivel.vinconnect.text.domain.GetIsGenMarketingContentEnabledUseCase;
import com.privivel.vinconnect.text.domain.GetPhoneNumberConsentUseCase;
import com.privivel.vinconnect.text.domain.GetSuggestEditsUseCase;
import com.privivel.vinconnect.util.BackStackManager;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel;
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.ManageOverrideAssignation;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import net.openid.appauth.AuthState;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesAuthenticationDataSourceFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesCredentialRepositoryFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesCredentialStorageFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesLocalCredentialDataSourceFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesLogoutUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesPermissionManagerFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory;
import com.privivel.vinconnect.calls.di.CallModule;
import com.privivel.vinconnect.core.CoreModule;
import com.privivel.vinconnect.core.CoreModule_ProvidesCacheManagerFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesEncryptedPreferencesFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesFirebaseRemoteConfigFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesLoginHelperFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesRemoteConfigManagerFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesServerUrlRepoFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesSettingsFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesVehicleSourceDataFactory;
import com.privivel.vinconnect.core.DatabaseModule;
import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.dealer.domain.di.DealerModule;
import com.privivel.vinconnect.dealer.domain.di.DealerModule_ProvidesUserDealerRepositoryFactory;
import com.privivel.vinconnect.leads.di.LeadModule;
import com.privivel.vinconnect.leads.di.LeadModule_ProvideLeadOrchestrationServiceFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesLeadRemoteDataSourceFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesLeadRepositoryFactory;
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl;
import dagger.internal.DoubleCheck;
import com.privivel.vinconnect.core.CoreModule_ProvidesDLScannerHelperFactory;
import com.privivel.vinconnect.core.DatabaseModule_ProvidesAttachmentDaoFactory;
import com.privivel.vinconnect.core.DatabaseModule_ProvidesMessageDaoFactory;
import com.privivel.vinconnect.core.DatabaseModule_ProvidesVinConnectDatabaseFactory;
import com.privivel.vinconnect.core.network.NetworkRepository_Factory;
import com.privivel.vinconnect.core.usecase.GetCurrentUserId_Factory;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase_Factory;
import com.privivel.vinconnect.customers.add.CustomerAddSearchViewModel_Factory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideCustomerRepositoryFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideTradeInRepositoryFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateEmailFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateFirstNameFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateLastNameFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateSuffixFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateZipCodeFactory;
import com.privivel.vinconnect.customers.domain.usecase.GetUserListByPageNumber_Factory;
import com.privivel.vinconnect.customers.domain.usecase.GetUserMatches_Factory;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesListViewModel_Factory;
import com.privivel.vinconnect.customers.providers.SalesAssignmentUsersProvider;
import com.privivel.vinconnect.customers.providers.SalesAssignmentUsersProvider_Factory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesLeadHistoryItemMapperFactory;
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId_Factory;
import com.privivel.vinconnect.leads.usecase.SetSalesAssignment;
import com.privivel.vinconnect.leads.usecase.SetSalesAssignment_Factory;
import com.privivel.vinconnect.text.database.VinConnectDatabase;
import com.privivel.vinconnect.authentication.LoginViewModel_Factory;
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerInfoViewModel_Factory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideGetCustomerFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideUpdateCustomerFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateAltEmailFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateHomePhoneFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateMobilePhoneFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideValidateWorkPhoneFactory;
import com.privivel.vinconnect.customers.notes.viewmodels.AddNoteViewModel_Factory;
import com.privivel.vinconnect.customers.reconcile.CoBuyerViewModel_Factory;
import com.privivel.vinconnect.dashboard.DashboardVisitsListViewModel_Factory;
import com.privivel.vinconnect.dashboard.showroom.data.remote.ShowroomVisitByIdMapper_Factory;
import com.privivel.vinconnect.dashboard.showroom.data.remote.ShowroomVisitConfigMapper_Factory;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitByIdUseCase_Factory;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitConfigUseCase_Factory;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.UpdateShowroomVisitByIdUseCase;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.UpdateShowroomVisitByIdUseCase_Factory;
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel_Factory;
import com.privivel.vinconnect.inventory.InventoryDetailsViewModel_Factory;
import com.privivel.vinconnect.leads.ClaimLeadViewModel_Factory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadInterestVehiclesUseCase;
import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository;
import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository_Factory;
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase_Factory;
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterViewmodel_Factory;
import com.privivel.vinconnect.leads.TradeInAddViewModel;
import com.privivel.vinconnect.leads.TradeInAddViewModel_Factory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetCreateLeadUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetLeadResourcesUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetLeadVehiclesUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesLeadTypesUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadBucketUseCase_Factory;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadVehicleTradeInsUseCase;
import com.privivel.vinconnect.leads.leaddetail.LeadInfoViewModel_Factory;
import com.privivel.vinconnect.leads.presentation.AddLeadViewModel_Factory;
import com.privivel.vinconnect.leads.presentation.EditBuyerViewModel_Factory;
import com.privivel.vinconnect.leads.presentation.EditLeadVehicleViewModel_Factory;
import com.privivel.vinconnect.leads.presentation.EditTradeInsViewModel_Factory;
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase;
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase_Factory;
import com.privivel.vinconnect.leads.tradein.usecase.CreateLeadTradeInUseCase_Factory;
import com.privivel.vinconnect.leads.tradein.usecase.UpdateLeadTradeInUseCase;
import com.privivel.vinconnect.leads.tradein.usecase.UpdateLeadTradeInUseCase_Factory;
import com.privivel.vinconnect.text.TextDetailsViewModel;
import com.privivel.vinconnect.text.TextDetailsViewModel_Factory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideTextMessageLocalDataSourceFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideTextMessageRemoteDataSourceFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideTextMessageRepositoryFactory;
import com.privivel.vinconnect.text.di.TextMessageModule_ProvideTextMessageServiceFactory;
import com.privivel.vinconnect.text.domain.GetGenAIEnabledUseCase_Factory;
import com.privivel.vinconnect.text.domain.GetSuggestEditsUseCase_Factory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory;
import com.privivel.vinconnect.core.usecase.GetDealListUseCase_Factory;
import com.privivel.vinconnect.core.usecase.GetDealerId_Factory;
import com.privivel.vinconnect.customers.details.CustomerDetailsViewModel_Factory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory;
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberConsentMapper_Factory;
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberValidationMapper_Factory;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneNumberValidationUseCase_Factory;
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneValidationWithTwilioUseCase_Factory;
import com.privivel.vinconnect.dashboard.viewmodel.SharedDashboardViewModel;
import com.privivel.vinconnect.dashboard.viewmodel.SharedDashboardViewModel_Factory;
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel_Factory;
import com.privivel.vinconnect.leads.LeadAssignmentViewModel_Factory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetCustomerLeadsUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetPrimaryLeadUseCaseFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesGetSalesSalesAssignmentsFactory;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadsUseCase_Factory;
import com.privivel.vinconnect.leads.presentation.LeadsViewModel_Factory;
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase_Factory;
import com.privivel.vinconnect.remote_config.usecase.RemoteConfigFeatureEnabledUseCase;
import com.privivel.vinconnect.remote_config.usecase.RemoteConfigFeatureEnabledUseCase_Factory;
import com.privivel.vinconnect.tasks.presentation.TaskDetailViewModel;
import com.privivel.vinconnect.tasks.presentation.TaskDetailViewModel_Factory;
import com.privivel.vinconnect.text.domain.GetPhoneNumberConsentUseCase_Factory;
import com.privivel.vinconnect.vinbox.VinBoxViewModel;
import com.privivel.vinconnect.vinbox.VinBoxViewModel_Factory;
import com.privivel.vinconnect.vinbox.requestAccess.domain.usecase.RequestCustomerAssignation;
import com.privivel.vinconnect.vinbox.requestAccess.domain.usecase.RequestCustomerAssignation_Factory;
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel_Factory;
import com.privivel.vinconnect.authentication.LoginActivity;
import com.privivel.vinconnect.authentication.ServerConfigActivity;
import com.privivel.vinconnect.authentication.SplashRepository;
import com.privivel.vinconnect.authentication.domain.SessionManager;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesAccessTokenUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesLoginUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesSessionManagerFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesSwitchDealerUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_UpdateUserPermissionsUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.usecases.ExtractDealListValueUseCase_Factory;
import com.privivel.vinconnect.authentication.domain.usecases.SwitchDealerUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserPermissionsUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserSharedPreferencesUseCase;
import com.privivel.vinconnect.core.CoreModule_ProvidesBackStackManagerFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesSplashReoFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesUpdateSharedPreferencesFactory;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.di.ViewModelFactory_Factory;
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity;
import com.privivel.vinconnect.customers.di.CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory;
import com.privivel.vinconnect.customers.info.data.DealerDealExchangeMapper_Factory;
import com.privivel.vinconnect.customers.info.domain.usecase.GetDealerDealExchangeConfigurationUseCase_Factory;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseActivity;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseFragment;
import com.privivel.vinconnect.dashboard.showroom.ShowroomVisitActivity;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.ShowroomVisitWorker;
import com.privivel.vinconnect.repositories.notifications.NotificationNetworkClient;
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessViewModel;
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessViewModel_Factory;
import com.privivel.vinconnect.vinbox.requestDetails.domain.mapper.RequestDetailsMapper_Factory;
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.GetInboundNotification_Factory;
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.ManageOverrideAssignation_Factory;
import com.privivel.vinconnect.vinbox.requestDetails.presentation.RequestDetailsViewModel;
import com.privivel.vinconnect.vinbox.requestDetails.presentation.RequestDetailsViewModel_Factory;
import dagger.internal.MapProviderFactory;
import com.privivel.vinconnect.appointment.AppointmentDetailsFragment;
import com.privivel.vinconnect.appointment.AppointmentDetailsFragment_MembersInjector;
import com.privivel.vinconnect.authentication.LoginActivity_MembersInjector;
import com.privivel.vinconnect.authentication.LoginSSOFragment;
import com.privivel.vinconnect.authentication.LoginSSOFragment_MembersInjector;
import com.privivel.vinconnect.authentication.ServerConfigActivity_MembersInjector;
import com.privivel.vinconnect.authentication.SystemStatusActivity;
import com.privivel.vinconnect.authentication.SystemStatusActivity_MembersInjector;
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
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsLeadsFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsTasksFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsVehicleFragment;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesFragment;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseActivity_MembersInjector;
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseFragment_MembersInjector;
import com.privivel.vinconnect.dashboard.showroom.ShowroomVisitActivity_MembersInjector;
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.ShowroomVisitWorker_MembersInjector;
import com.privivel.vinconnect.inventory.InventoryDetailsFragment;
import com.privivel.vinconnect.inventory.InventoryDetailsFragment_MembersInjector;
import com.privivel.vinconnect.leads.TradeInDetailsViewModel;
import com.privivel.vinconnect.leads.leaddetail.LeadDetailHistoryFragment;
import com.privivel.vinconnect.leads.leaddetail.LeadVehiclesViewModel;
import com.privivel.vinconnect.notification.ChannelUpdateIntent;
import com.privivel.vinconnect.notification.LegacyNotificationWorker;
import com.privivel.vinconnect.repositories.notifications.NotificationNetworkClient_MembersInjector;
import com.privivel.vinconnect.repositories.user.UserDeviceNetworkClient;
import com.privivel.vinconnect.settings.AppSettingsFragment;
import com.privivel.vinconnect.settings.AppSettingsFragment_MembersInjector;
import com.privivel.vinconnect.settings.NotificationSettingsFragment;
import com.privivel.vinconnect.text.RetryService;
import com.privivel.vinconnect.text.SendMessageService;
import com.privivel.vinconnect.util.DebugSettingsActivity;
import com.privivel.vinconnect.util.DebugSettingsActivity_MembersInjector;
import com.privivel.vinconnect.vinbox.VinBoxFragment;
import com.privivel.vinconnect.vinbox.requestDetails.RequestDetailsFragment;
import com.privivel.vinconnect.appointment.AppointmentDayListFragment;
import com.privivel.vinconnect.appointment.AppointmentListFragment;
import com.privivel.vinconnect.appointment.AppointmentScheduleFragment;
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity;
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity_MembersInjector;
import com.privivel.vinconnect.calls.presentation.CallDetailsFragment;
import com.privivel.vinconnect.calls.presentation.CallDetailsFragment_MembersInjector;
import com.privivel.vinconnect.customers.CustomerAdapter;
import com.privivel.vinconnect.customers.CustomerAdapter_MembersInjector;
import com.privivel.vinconnect.customers.CustomerEditFragment;
import com.privivel.vinconnect.customers.CustomerEditFragment_MembersInjector;
import com.privivel.vinconnect.customers.CustomerHistoryFragment;
import com.privivel.vinconnect.customers.CustomerListFragment;
import com.privivel.vinconnect.customers.CustomerListFragment_MembersInjector;
import com.privivel.vinconnect.customers.CustomerUploadActivity;
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddFragment;
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddFragment_MembersInjector;
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddPhoneAndEmailFragment;
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddPhoneAndEmailFragment_MembersInjector;
import com.privivel.vinconnect.customers.attachments.AttachmentDetailsFragment;
import com.privivel.vinconnect.customers.attachments.AttachmentDetailsFragment_MembersInjector;
import com.privivel.vinconnect.customers.attachments.AttachmentEditFragment;
import com.privivel.vinconnect.customers.attachments.AttachmentEditFragment_MembersInjector;
import com.privivel.vinconnect.emails.EmailDetailsFragment;
import com.privivel.vinconnect.emails.EmailDetailsFragment_MembersInjector;
import com.privivel.vinconnect.emails.presentation.EmailComposeFragment;
import com.privivel.vinconnect.emails.presentation.EmailComposeFragment_MembersInjector;
import com.privivel.vinconnect.inventory.InventoryFilterAdvancedFragment;
import com.privivel.vinconnect.inventory.InventoryFilterAdvancedFragment_MembersInjector;
import com.privivel.vinconnect.leads.CustomerAddLeadActivity;
import com.privivel.vinconnect.leads.EditBuyersFragment;
import com.privivel.vinconnect.leads.EditBuyersFragment_MembersInjector;
import com.privivel.vinconnect.leads.EditLeadFragment;
import com.privivel.vinconnect.leads.EditLeadVehiclesFragment;
import com.privivel.vinconnect.leads.EditLeadVehiclesFragment_MembersInjector;
import com.privivel.vinconnect.leads.LeadAssignmentFragment;
import com.privivel.vinconnect.leads.LeadAssignmentFragment_MembersInjector;
import com.privivel.vinconnect.leads.TradeInAddFragment;
import com.privivel.vinconnect.leads.TradeInAddFragment_MembersInjector;
import com.privivel.vinconnect.leads.leaddetail.LeadDetailFragment;
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity;
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity_MembersInjector;
import com.privivel.vinconnect.leads.leaddetail.LeadInfoFragment;
import com.privivel.vinconnect.leads.leaddetail.LeadInfoFragment_MembersInjector;
import com.privivel.vinconnect.leads.leaddetail.LeadVehiclesFragment;
import com.privivel.vinconnect.leads.presentation.LeadAddFragment;
import com.privivel.vinconnect.leads.presentation.LeadAddFragment_MembersInjector;
import com.privivel.vinconnect.tasks.TaskEditFragment;
import com.privivel.vinconnect.tasks.TaskEditFragment_MembersInjector;
import com.privivel.vinconnect.templates.TemplateSelectFragment;
import com.privivel.vinconnect.templates.TemplateSelectFragment_MembersInjector;
import com.privivel.vinconnect.text.TextDetailFragment;
import com.privivel.vinconnect.text.TextDetailFragment_MembersInjector;
import com.privivel.vinconnect.NavigationActivity;
import com.privivel.vinconnect.NavigationActivity_MembersInjector;
import com.privivel.vinconnect.customers.CustomerAddDialog;
import com.privivel.vinconnect.customers.CustomerAddDialog_MembersInjector;
import com.privivel.vinconnect.customers.CustomerMatchesAdapter;
import com.privivel.vinconnect.customers.CustomerMatchesAdapter_MembersInjector;
import com.privivel.vinconnect.customers.CustomerSelectActivity;
import com.privivel.vinconnect.customers.CustomerSelectActivity_MembersInjector;
import com.privivel.vinconnect.customers.SalesRepChangeFragment;
import com.privivel.vinconnect.customers.notes.CustomerNoteDetailsFragment;
import com.privivel.vinconnect.customers.notes.CustomerNotesListFragment;
import com.privivel.vinconnect.customers.notes.CustomerNotesListFragment_MembersInjector;
import com.privivel.vinconnect.customers.notes.NoteEditFragment;
import com.privivel.vinconnect.customers.notes.NoteEditFragment_MembersInjector;
import com.privivel.vinconnect.customers.reconcile.CustomerSelectFragment;
import com.privivel.vinconnect.dashboard.DashboardAppointmentListFragment;
import com.privivel.vinconnect.dashboard.DashboardEmailListFragment;
import com.privivel.vinconnect.dashboard.DashboardLeadListFragment;
import com.privivel.vinconnect.dashboard.DashboardManagerFragment;
import com.privivel.vinconnect.dashboard.DashboardPhoneListFragment;
import com.privivel.vinconnect.dashboard.DashboardSalespersonFragment;
import com.privivel.vinconnect.dashboard.DashboardSoldListFragment;
import com.privivel.vinconnect.dashboard.DashboardTaskListFragment;
import com.privivel.vinconnect.dashboard.DashboardVisitsListFragment;
import com.privivel.vinconnect.dashboard.DashboardVisitsListFragment_MembersInjector;
import com.privivel.vinconnect.dashboard.SoldDetailsFragment;
import com.privivel.vinconnect.dashboard.showroom.view.ShowroomVisitDetailsFragment;
import com.privivel.vinconnect.leads.EditTradeInsFragment;
import com.privivel.vinconnect.leads.EditTradeInsFragment_MembersInjector;
import com.privivel.vinconnect.leads.TradeInDetailsFragment;
import com.privivel.vinconnect.leads.TradeInDetailsFragment_MembersInjector;
import com.privivel.vinconnect.leads.leaddetail.LeadWorker;
import com.privivel.vinconnect.leads.leaddetail.LeadWorker_MembersInjector;
import com.privivel.vinconnect.tasks.TaskUserListFragment;
import com.privivel.vinconnect.tasks.presentation.TaskDetailFragment;
import com.privivel.vinconnect.tasks.presentation.TaskDetailFragment_MembersInjector;
import com.privivel.vinconnect.text.model.LocalMessage;
import com.privivel.vinconnect.text.model.LocalMessage_MembersInjector;
import com.privivel.vinconnect.text.upload.BearerTokenWorker;
import com.privivel.vinconnect.text.upload.BearerTokenWorker_MembersInjector;
import com.privivel.vinconnect.text.upload.ImageUploadWorker;
import com.privivel.vinconnect.text.upload.ImageUploadWorker_MembersInjector;
import com.privivel.vinconnect.text.upload.MessageUploadWorker;
import com.privivel.vinconnect.text.upload.MessageUploadWorker_MembersInjector;
import com.privivel.vinconnect.text.upload.VideoUploadWorker;
import com.privivel.vinconnect.text.upload.VideoUploadWorker_MembersInjector;
import com.privivel.vinconnect.view.CustomerCell;
import com.privivel.vinconnect.view.CustomerCell_MembersInjector;
import com.privivel.vinconnect.appointment.AppointmentDayAdapter;
import com.privivel.vinconnect.appointment.AppointmentDayAdapter_MembersInjector;
import com.privivel.vinconnect.appointment.AppointmentManagerListFragment;
import com.privivel.vinconnect.appointment.AppointmentScheduleAdapter;
import com.privivel.vinconnect.appointment.AppointmentScheduleAdapter_MembersInjector;
import com.privivel.vinconnect.authentication.OutageCheckWorker;
import com.privivel.vinconnect.authentication.OutageCheckWorker_MembersInjector;
import com.privivel.vinconnect.authentication.SystemStatusFragment;
import com.privivel.vinconnect.authentication.SystemStatusFragment_MembersInjector;
import com.privivel.vinconnect.core.DLScannerActivity;
import com.privivel.vinconnect.core.DLScannerActivity_MembersInjector;
import com.privivel.vinconnect.core.pushnotifications.PushNotificationCoordinator;
import com.privivel.vinconnect.core.pushnotifications.PushNotificationCoordinator_MembersInjector;
import com.privivel.vinconnect.customers.MemoEditActivity;
import com.privivel.vinconnect.customers.MemoEditActivity_MembersInjector;
import com.privivel.vinconnect.customers.details.AccelerateOnlineActivity;
import com.privivel.vinconnect.customers.details.AccelerateOnlineActivity_MembersInjector;
import com.privivel.vinconnect.customers.details.BuyingSignalsOnlineActivity;
import com.privivel.vinconnect.customers.details.BuyingSignalsOnlineActivity_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerBuyingSignalsFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsAttachmentsFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsAttachmentsFragment_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsHistoryFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsHistoryFragment_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsInfoFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsInfoFragment_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsLeadsFragment_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity;
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsTasksFragment_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsVehicleFragment_MembersInjector;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesFragment_MembersInjector;
import com.privivel.vinconnect.inventory.InventoryFilterFragment;
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterFragment;
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterFragment_MembersInjector;
import com.privivel.vinconnect.leads.LeadClaimFragment;
import com.privivel.vinconnect.leads.LeadClaimFragment_MembersInjector;
import com.privivel.vinconnect.leads.leaddetail.LeadDetailHistoryFragment_MembersInjector;
import com.privivel.vinconnect.leads.presentation.LeadsFragment;
import com.privivel.vinconnect.leads.presentation.LeadsFragment_MembersInjector;
import com.privivel.vinconnect.notification.CustomNotificationFactory;
import com.privivel.vinconnect.notification.CustomNotificationFactory_MembersInjector;
import com.privivel.vinconnect.util.ReleaseLoggerActivity;
import com.privivel.vinconnect.util.ReleaseLoggerActivity_MembersInjector;
import com.privivel.vinconnect.util.ReleaseLogger_MembersInjector;
import com.privivel.vinconnect.util.UserSettingsActivity;
import com.privivel.vinconnect.util.UserSettingsActivity_MembersInjector;
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessFragment;
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessFragment_MembersInjector;
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessFragment;
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessFragment_MembersInjector;
import com.privivel.vinconnect.core.DebugDLScannerActivity;
import com.privivel.vinconnect.core.ThreadExecutors;
import com.privivel.vinconnect.core.list.SelectListItemViewHolder;
import com.privivel.vinconnect.core.notifications.receivers.BaseNotificationService_MembersInjector;
import com.privivel.vinconnect.customers.CustomerAddSearchActivity;
import com.privivel.vinconnect.customers.attachments.AttachmentEditActivity;
import com.privivel.vinconnect.customers.details.retail360.validation.DataValidationActivity;
import com.privivel.vinconnect.customers.details.retail360.validation.DataValidationViewModel;
import com.privivel.vinconnect.customers.model.phone.CustomerPhone;
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker_MembersInjector;
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel_MembersInjector;
import com.privivel.vinconnect.dashboard.showroom.view.ShowroomVisitDetailsFragment_MembersInjector;
import com.privivel.vinconnect.leads.ListItemViewHolder;
import com.privivel.vinconnect.leads.TradeInDetailsViewModel_MembersInjector;
import com.privivel.vinconnect.leads.leaddetail.LeadVehiclesViewModel_MembersInjector;
import com.privivel.vinconnect.leads.presentation.LeadAddActivity;
import com.privivel.vinconnect.leads.repository.DealerWorker_MembersInjector;
import com.privivel.vinconnect.notification.ChannelUpdateIntent_MembersInjector;
import com.privivel.vinconnect.notification.LegacyNotificationWorker_MembersInjector;
import com.privivel.vinconnect.repositories.user.UserDeviceNetworkClient_MembersInjector;
import com.privivel.vinconnect.text.RetryService_MembersInjector;
import com.privivel.vinconnect.text.SendMessageService_MembersInjector;
import com.privivel.vinconnect.view.gallery.FullViewPagerActivity;
import com.privivel.vinconnect.vinbox.VinBoxFragment_MembersInjector;
import com.privivel.vinconnect.vinbox.requestDetails.RequestDetailsFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds no state of its own and cannot be instantiated. A component is obtained only through
 * builder() or create().
 */
public final class DaggerNetworkComponent {
  private DaggerNetworkComponent() {
  }

  /**
   * Returns a new Builder on every call. Modules left unset on it are default-constructed in
   * build(), so a caller sets only the modules it wants to replace.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new instance of the {@link NetworkComponent}.
   *
   * @return A new instance of the dependency inject {@link NetworkComponent} interface
   */
  public static NetworkComponent create() {
    // Same as builder().build() with nothing set, so all seven modules are default-constructed.
    // Each call yields an independent graph: memoized objects such as settings, the database and
    // the HTTP clients are not shared between two components created this way.
    return new Builder().build();
  }

  /**
   * The concrete component owns every provider field and the member-injection helpers. Memoized
   * objects live as long as this instance, so two instances would each hold their own settings,
   * database, AuthState and OAuth clients.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    /**
     * Kept as a field because device() calls a NetworkModule method directly after construction.
     * CoreModule, DealerModule, DatabaseModule and LeadModule are not stored, because they are
     * reached only through factories created inside the initialize steps.
     */
    private final NetworkModule networkModule;

    /**
     * Retained for helpers that call AuthenticationModule methods on demand after construction:
     * getUserCredentialsUseCase(), authorizationManager(), updateUserPermissionsUseCase(),
     * loginToAppUseCase() and setUserCredentialsUseCase().
     */
    private final AuthenticationModule authenticationModule;

    /**
     * Retained because the three call helpers invoke CallModule methods directly. No CallModule
     * factory is created in any initialize step, so this field is the only route to that module.
     */
    private final CallModule callModule;

    private final NetworkComponentImpl networkComponentImpl = this;

    /**
     * Stores the three modules that are needed after construction, then runs the six initialize
     * steps. The steps must stay in this order. A factory captures the provider fields it is given
     * at the moment it is created, so a field read before its step has assigned it would be
     * captured as null.
     */
    private NetworkComponentImpl(NetworkModule networkModuleParam, CoreModule coreModuleParam,
        DealerModule dealerModuleParam, AuthenticationModule authenticationModuleParam,
        DatabaseModule databaseModuleParam, LeadModule leadModuleParam,
        CallModule callModuleParam) {
      this.networkModule = networkModuleParam;
      this.authenticationModule = authenticationModuleParam;
      this.callModule = callModuleParam;
      // First step. It sets up the remote config, server URL repo, context, settings, encrypted
      // preferences, credential storage, the credential, lead and user dealer repositories, and
      // LoginHelper, which later steps depend on.
      initialize(networkModuleParam, coreModuleParam, dealerModuleParam, authenticationModuleParam, databaseModuleParam, leadModuleParam, callModuleParam);
      // Needs the user dealer repository, lead repository, settings and remote config providers
      // from the first step. It creates the database, both DAOs, and the networkRepositoryProvider
      // that steps three to five hand to many factories.
      initialize2(networkModuleParam, coreModuleParam, dealerModuleParam, authenticationModuleParam, databaseModuleParam, leadModuleParam, callModuleParam);
      // Relies on the five validators created at the end of initialize2. The form validator built
      // here receives all nine validator providers. This step also adds the showroom, lead-batch,
      // co-buyer and inventory wiring.
      initialize3(networkModuleParam, coreModuleParam, dealerModuleParam, authenticationModuleParam, databaseModuleParam, leadModuleParam, callModuleParam);
      // Uses showroomRepositoryProvider, the co-buyer and interest-vehicle use cases, and the lead
      // batch provider created in step three.
      initialize4(networkModuleParam, coreModuleParam, dealerModuleParam, authenticationModuleParam, databaseModuleParam, leadModuleParam, callModuleParam);
      // Needs getLeadBucketUseCaseProvider and startShowroomVisitUseCaseProvider from step four
      // for the leads and customer details view models.
      initialize5(networkModuleParam, coreModuleParam, dealerModuleParam, authenticationModuleParam, databaseModuleParam, leadModuleParam, callModuleParam);
      // Must come last. The view model map built here reads every view model provider assigned by
      // the earlier steps, and SessionManager needs the user credential provider from step five.
      initialize6(networkModuleParam, coreModuleParam, dealerModuleParam, authenticationModuleParam, databaseModuleParam, leadModuleParam, callModuleParam);

    }

    /**
     * Calls the NetworkModule method directly with the shared context rather than going through
     * providesDeviceProvider. ChannelUpdateIntent injection is the only caller here, and it gets
     * whatever object that method returns on each call.
     */
    private Device device() {
      return NetworkModule_ProvidesDeviceFactory.providesDevice(networkModule, provideContextProvider.get());
    }

    /**
     * Builds a new flag use case per call around the single memoized RemoteConfigManager. The use
     * case objects differ, but the remote config they consult is the same one.
     */
    private GroundControlFlagEnabledUseCase groundControlFlagEnabledUseCase() {
      return new GroundControlFlagEnabledUseCase(providesRemoteConfigManagerProvider.get());
    }

    /**
     * Constructs a new NetworkRepository on every call from eleven shared inputs: settings, server
     * URL repo, credential storage, permission manager, login helper, lead repository, history
     * mapper, both DAOs, release logger and IO dispatcher. It then sets the flag use case through
     * member injection. Most inject helpers call this, so each injected screen, worker or service
     * holds its own repository object over the same singletons.
     */
    private NetworkRepository networkRepository() {
      return injectNetworkRepository(NetworkRepository_Factory.newInstance(providesSettingsProvider.get(), providesServerUrlRepoProvider.get(), providesCredentialStorageProvider.get(), providesPermissionManagerProvider.get(), providesLoginHelperProvider.get(), providesLeadRepositoryProvider.get(), providesLeadHistoryItemMapperProvider.get(), providesMessageDaoProvider.get(), providesAttachmentDaoProvider.get(), providesReleaseLoggerProvider.get(), provideIODispatcherProvider.get()));
    }

    /**
     * Not memoized. It returns a fresh use case wrapped around the shared CredentialRepository
     * singleton created in initialize.
     */
    private GetUserCredentialsUseCase getUserCredentialsUseCase() {
      return AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory.providesGetUserCredentialUseCase(authenticationModule, providesCredentialRepositoryProvider.get());
    }

    /**
     * A new use case per call around the TradeInRepository that initialize2 memoizes. All trade-in
     * use cases therefore reach the same repository and cache manager.
     */
    private GetTradeInLeadVehiclesUseCase getTradeInLeadVehiclesUseCase() {
      return new GetTradeInLeadVehiclesUseCase(provideTradeInRepositoryProvider.get());
    }

    /**
     * Built with new rather than through DealerModule, but from the same four singletons that
     * providesUserDealerRepositoryProvider receives. Only injectDealerWorker calls it, so each
     * DealerWorker injection gets a new repository object.
     */
    private UserDealerRepositoryImpl userDealerRepositoryImpl() {
      return new UserDealerRepositoryImpl(providesSettingsProvider.get(), providesServerUrlRepoProvider.get(), providesCredentialStorageProvider.get(), providesCacheManagerProvider.get());
    }

    /**
     * showroomRepositoryProvider is unscoped, so this helper and the two below each build their
     * own ShowroomRepository, with new mappers, before wrapping it in a use case.
     */
    private GetShowroomVisitConfigUseCase getShowroomVisitConfigUseCase() {
      return new GetShowroomVisitConfigUseCase(showroomRepositoryProvider.get());
    }

    private GetShowroomVisitByIdUseCase getShowroomVisitByIdUseCase() {
      return new GetShowroomVisitByIdUseCase(showroomRepositoryProvider.get());
    }

    private UpdateShowroomVisitByIdUseCase updateShowroomVisitByIdUseCase() {
      return new UpdateShowroomVisitByIdUseCase(showroomRepositoryProvider.get());
    }

    /**
     * Combines the singleton DealerWorker from NetworkModule with the shared settings. Each call
     * produces a new use case.
     */
    private GetCrmUsersByDealerId getCrmUsersByDealerId() {
      return new GetCrmUsersByDealerId(providesDealerWorkerProvider.get(), providesSettingsProvider.get());
    }

    /**
     * Reaches the same memoized TradeInRepository as getTradeInLeadVehiclesUseCase(). It is used
     * only for LeadVehiclesViewModel member injection.
     */
    private GetAllLeadVehiclesUseCase getAllLeadVehiclesUseCase() {
      return new GetAllLeadVehiclesUseCase(provideTradeInRepositoryProvider.get());
    }

    /**
     * Built fresh for each LoginSSOFragment injection from the shared context, server URL repo and
     * release logger. Nothing in this component keeps a reference to the result.
     */
    private AuthorizationManager authorizationManager() {
      return AuthenticationModule_ProvidesAuthenticationManagerFactory.providesAuthenticationManager(authenticationModule, provideContextProvider.get(), providesServerUrlRepoProvider.get(), providesReleaseLoggerProvider.get());
    }

    /**
     * Called twice per LoginSSOFragment injection, once inside loginToAppUseCase() and once inside
     * setUserCredentialsUseCase(). The two use cases therefore receive separate permission use
     * cases over the same PermissionManager.
     */
    private UpdateUserPermissionsUseCase updateUserPermissionsUseCase() {
      return AuthenticationModule_UpdateUserPermissionsUseCaseFactory.updateUserPermissionsUseCase(authenticationModule, providesPermissionManagerProvider.get());
    }

    /**
     * Reads providesUpdateSharedPreferencesProvider, which is assigned only in initialize6, so
     * this helper works only once construction has finished. ExtractDealListValueUseCase is
     * created with its no-argument constructor on each call.
     */
    private LoginToAppUseCase loginToAppUseCase() {
      return AuthenticationModule_ProvidesLoginUseCaseFactory.providesLoginUseCase(authenticationModule, providesCredentialRepositoryProvider.get(), updateUserPermissionsUseCase(), providesUpdateSharedPreferencesProvider.get(), new ExtractDealListValueUseCase());
    }

    /**
     * Apart from the singletons underneath, this shares nothing with loginToAppUseCase(). Each
     * gets its own permission use case and its own preferences-update use case, because that
     * provider is unscoped.
     */
    private SetUserCredentialsUseCase setUserCredentialsUseCase() {
      return AuthenticationModule_ProvidesSetUserCredentialsUseCaseFactory.providesSetUserCredentialsUseCase(authenticationModule, updateUserPermissionsUseCase(), providesUpdateSharedPreferencesProvider.get());
    }

    /**
     * Creates a new call data source per call. Its inputs are the shared context and server URL
     * repo, a retrofit client factory from the unscoped NetworkModule provider, and the memoized
     * authenticated interceptor. The interceptor field is assigned in initialize6 but read here
     * only at call time.
     */
    private CallRemoteDataSource callRemoteDataSource() {
      return CallModule_ProvidesCallDataSourceFactory.providesCallDataSource(callModule, provideContextProvider.get(), providesServerUrlRepoProvider.get(), providesRetrofitClientFactoryProvider.get(), providesAuthenticatedInterceptorProvider.get());
    }

    /**
     * Wraps a freshly built CallRemoteDataSource, so no two call repositories share a data source.
     */
    private CallRepository callRepository() {
      return CallModule_ProvidesCallRepositoryFactory.providesCallRepository(callModule, callRemoteDataSource());
    }

    /**
     * Chains the two helpers above with a new GetUserCredentialsUseCase, so each call creates a
     * repository, a data source and a credential use case. CallDetailsFragment injection is the
     * only caller.
     */
    private GetCallTrackingPhoneNumberUseCase getCallTrackingPhoneNumberUseCase() {
      return CallModule_ProvidesGetCallTrackingPhoneNumberUseCaseFactory.providesGetCallTrackingPhoneNumberUseCase(callModule, callRepository(), getUserCredentialsUseCase());
    }

    /**
     * Each NetworkComponent inject override forwards to a private helper, which sets the
     * instance's fields and returns it. The return value is not used by the override.
     */
    @Override
    public void inject(AccelerateOnlineActivity buyingSignalsActivity) {
      injectAccelerateOnlineActivity(buyingSignalsActivity);
    }

    @Override
    public void inject(AddNoteRequestAccessFragment addNotesRequestAccessFragment) {
      injectAddNoteRequestAccessFragment(addNotesRequestAccessFragment);
    }

    @Override
    public void inject(AppSettingsFragment fragment) {
      injectAppSettingsFragment(fragment);
    }

    @Override
    public void inject(AppointmentDayAdapter viewHolder) {
      injectAppointmentDayAdapter(viewHolder);
    }

    @Override
    public void inject(AppointmentDayListFragment appointmentDayListFragment) {
      injectAppointmentDayListFragment(appointmentDayListFragment);
    }

    @Override
    public void inject(AppointmentDetailsFragment appointmentDetailsFragment) {
      injectAppointmentDetailsFragment(appointmentDetailsFragment);
    }

    @Override
    public void inject(AppointmentListFragment appointmentListFragment) {
      injectAppointmentListFragment(appointmentListFragment);
    }

    @Override
    public void inject(AppointmentManagerListFragment appointmentManagerListFragment) {
      injectAppointmentManagerListFragment(appointmentManagerListFragment);
    }

    @Override
    public void inject(AppointmentScheduleAdapter viewHolder) {
      injectAppointmentScheduleAdapter(viewHolder);
    }

    @Override
    public void inject(AppointmentScheduleFragment fragment) {
      injectAppointmentScheduleFragment(fragment);
    }

    @Override
    public void inject(AttachmentDetailsFragment fragment) {
      injectAttachmentDetailsFragment(fragment);
    }

    @Override
    public void inject(AttachmentEditFragment fragment) {
      injectAttachmentEditFragment(fragment);
    }

    @Override
    public void inject(BearerTokenWorker worker) {
      injectBearerTokenWorker(worker);
    }

    @Override
    public void inject(BuyingSignalsOnlineActivity buyingSignalsOnlineActivity) {
      injectBuyingSignalsOnlineActivity(buyingSignalsOnlineActivity);
    }

    @Override
    public void inject(CallDetailsActivity fragment) {
      injectCallDetailsActivity(fragment);
    }

    @Override
    public void inject(CallDetailsFragment fragment) {
      injectCallDetailsFragment(fragment);
    }

    @Override
    public void inject(CustomNotificationFactory service) {
      injectCustomNotificationFactory(service);
    }

    @Override
    public void inject(CustomerAdapter adapter) {
      injectCustomerAdapter(adapter);
    }

    @Override
    public void inject(CustomerAddDialog dialog) {
      injectCustomerAddDialog(dialog);
    }

    @Override
    public void inject(CustomerAddFragment fragment) {
      injectCustomerAddFragment(fragment);
    }

    @Override
    public void inject(CustomerAddLeadActivity activity) {
      injectCustomerAddLeadActivity(activity);
    }

    @Override
    public void inject(CustomerAddPhoneAndEmailFragment customerAddPhoneAndEmailFragment) {
      injectCustomerAddPhoneAndEmailFragment(customerAddPhoneAndEmailFragment);
    }

    @Override
    public void inject(CustomerBuyingSignalsFragment buyingSignalsFragment) {
      injectCustomerBuyingSignalsFragment(buyingSignalsFragment);
    }

    @Override
    public void inject(CustomerCell cell) {
      injectCustomerCell(cell);
    }

    @Override
    public void inject(CustomerDetailsAttachmentsFragment customerDetailsAttachmentsFragment) {
      injectCustomerDetailsAttachmentsFragment(customerDetailsAttachmentsFragment);
    }

    @Override
    public void inject(CustomerDetailsHistoryFragment customerDetailsHistoryFragment) {
      injectCustomerDetailsHistoryFragment(customerDetailsHistoryFragment);
    }

    @Override
    public void inject(CustomerDetailsInfoFragment fragment) {
      injectCustomerDetailsInfoFragment(fragment);
    }

    @Override
    public void inject(CustomerDetailsTabActivity activity) {
      injectCustomerDetailsTabActivity(activity);
    }

    @Override
    public void inject(CustomerEditFragment fragment) {
      injectCustomerEditFragment(fragment);
    }

    @Override
    public void inject(CustomerHistoryFragment fragment) {
      injectCustomerHistoryFragment(fragment);
    }

    @Override
    public void inject(CustomerListFragment fragment) {
      injectCustomerListFragment(fragment);
    }

    @Override
    public void inject(CustomerMatchesActivity activity) {
      injectCustomerMatchesActivity(activity);
    }

    @Override
    public void inject(CustomerMatchesAdapter adapter) {
      injectCustomerMatchesAdapter(adapter);
    }

    @Override
    public void inject(CustomerNoteDetailsFragment fragment) {
      injectCustomerNoteDetailsFragment(fragment);
    }

    @Override
    public void inject(CustomerNotesListFragment fragment) {
      injectCustomerNotesListFragment(fragment);
    }

    @Override
    public void inject(CustomerRequestAccessFragment customerRequestAccessFragment) {
      injectCustomerRequestAccessFragment(customerRequestAccessFragment);
    }

    @Override
    public void inject(CustomerSelectActivity activity) {
      injectCustomerSelectActivity(activity);
    }

    @Override
    public void inject(CustomerSelectFragment fragment) {
      injectCustomerSelectFragment(fragment);
    }

    @Override
    public void inject(CustomerUploadActivity activity) {
      injectCustomerUploadActivity(activity);
    }

    @Override
    public void inject(DLScannerActivity dlScannerActivity) {
      injectDLScannerActivity(dlScannerActivity);
    }

    @Override
    public void inject(DashboardAppointmentListFragment fragment) {
      injectDashboardAppointmentListFragment(fragment);
    }

    @Override
    public void inject(DashboardEmailListFragment fragment) {
      injectDashboardEmailListFragment(fragment);
    }

    @Override
    public void inject(DashboardLeadListFragment fragment) {
      injectDashboardLeadListFragment(fragment);
    }

    @Override
    public void inject(DashboardManagerFragment fragment) {
      injectDashboardManagerFragment(fragment);
    }

    @Override
    public void inject(DashboardPhoneListFragment fragment) {
      injectDashboardPhoneListFragment(fragment);
    }

    @Override
    public void inject(DashboardSalespersonFragment fragment) {
      injectDashboardSalespersonFragment(fragment);
    }

    @Override
    public void inject(DashboardSoldListFragment fragment) {
      injectDashboardSoldListFragment(fragment);
    }

    @Override
    public void inject(DashboardTaskListFragment fragment) {
      injectDashboardTaskListFragment(fragment);
    }

    @Override
    public void inject(DashboardVisitsListFragment fragment) {
      injectDashboardVisitsListFragment(fragment);
    }

    @Override
    public void inject(DebugSettingsActivity settingsActivity) {
      injectDebugSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(EditBuyersFragment fragment) {
      injectEditBuyersFragment(fragment);
    }

    @Override
    public void inject(EditLeadFragment fragment) {
      injectEditLeadFragment(fragment);
    }

    @Override
    public void inject(EditLeadVehiclesFragment fragment) {
      injectEditLeadVehiclesFragment(fragment);
    }

    @Override
    public void inject(EditTradeInsFragment fragment) {
      injectEditTradeInsFragment(fragment);
    }

    @Override
    public void inject(EmailComposeFragment fragment) {
      injectEmailComposeFragment(fragment);
    }

    @Override
    public void inject(EmailDetailsFragment fragment) {
      injectEmailDetailsFragment(fragment);
    }

    @Override
    public void inject(ImageUploadWorker worker) {
      injectImageUploadWorker(worker);
    }

    @Override
    public void inject(InventoryDetailsFragment fragment) {
      injectInventoryDetailsFragment(fragment);
    }

    @Override
    public void inject(InventoryFilterAdvancedFragment fragment) {
      injectInventoryFilterAdvancedFragment(fragment);
    }

    @Override
    public void inject(InventoryFilterFragment fragment) {
      injectInventoryFilterFragment(fragment);
    }

    @Override
    public void inject(InventoryVOIFilterFragment fragment) {
      injectInventoryVOIFilterFragment(fragment);
    }

    @Override
    public void inject(LeadAddFragment fragment) {
      injectLeadAddFragment(fragment);
    }

    @Override
    public void inject(LeadAssignmentFragment fragment) {
      injectLeadAssignmentFragment(fragment);
    }

    @Override
    public void inject(LeadClaimFragment fragment) {
      injectLeadClaimFragment(fragment);
    }

    @Override
    public void inject(LeadDetailFragment fragment) {
      injectLeadDetailFragment(fragment);
    }

    @Override
    public void inject(LeadDetailsActivity activity) {
      injectLeadDetailsActivity(activity);
    }

    @Override
    public void inject(LeadInfoFragment fragment) {
      injectLeadInfoFragment(fragment);
    }

    @Override
    public void inject(LeadVehiclesFragment fragment) {
      injectLeadVehiclesFragment(fragment);
    }

    @Override
    public void inject(LeadWorker worker) {
      injectLeadWorker(worker);
    }

    @Override
    public void inject(LeadsFragment fragment) {
      injectLeadsFragment(fragment);
    }

    @Override
    public void inject(LocalMessage message) {
      injectLocalMessage(message);
    }

    @Override
    public void inject(LoginSSOFragment fragment) {
      injectLoginSSOFragment(fragment);
    }

    @Override
    public void inject(MemoEditActivity activity) {
      injectMemoEditActivity(activity);
    }

    @Override
    public void inject(MessageUploadWorker worker) {
      injectMessageUploadWorker(worker);
    }

    @Override
    public void inject(NavigationActivity activity) {
      injectNavigationActivity(activity);
    }

    @Override
    public void inject(NoteEditFragment fragment) {
      injectNoteEditFragment(fragment);
    }

    @Override
    public void inject(NotificationSettingsFragment fragment) {
      injectNotificationSettingsFragment(fragment);
    }

    @Override
    public void inject(OutageCheckWorker worker) {
      injectOutageCheckWorker(worker);
    }

    @Override
    public void inject(PushNotificationCoordinator service) {
      injectPushNotificationCoordinator(service);
    }

    /**
     * Fills only the logger's database field, from the same VinConnectDatabase that backs both
     * DAOs.
     */
    @Override
    public void inject(ReleaseLogger releaseLogger) {
      injectReleaseLogger(releaseLogger);
    }

    @Override
    public void inject(ReleaseLoggerActivity activity) {
      injectReleaseLoggerActivity(activity);
    }

    /**
     * The two OAuth HTTP clients are requested only by this injection. The first call therefore
     * creates them, together with the Gson converter factory if nothing asked for it earlier.
     */
    @Override
    public void inject(RetrofitServiceBuilder builder) {
      injectRetrofitServiceBuilder(builder);
    }

    @Override
    public void inject(SalesRepChangeFragment fragment) {
      injectSalesRepChangeFragment(fragment);
    }

    @Override
    public void inject(ShowroomVisitDetailsFragment fragment) {
      injectShowroomVisitDetailsFragment(fragment);
    }

    @Override
    public void inject(SoldDetailsFragment fragment) {
      injectSoldDetailsFragment(fragment);
    }

    @Override
    public void inject(SystemStatusActivity activity) {
      injectSystemStatusActivity(activity);
    }

    @Override
    public void inject(SystemStatusFragment fragment) {
      injectSystemStatusFragment(fragment);
    }

    @Override
    public void inject(TaskDetailFragment fragment) {
      injectTaskDetailFragment(fragment);
    }

    @Override
    public void inject(TaskEditFragment dialog) {
      injectTaskEditFragment(dialog);
    }

    @Override
    public void inject(TaskUserListFragment fragment) {
      injectTaskUserListFragment(fragment);
    }

    @Override
    public void inject(TemplateSelectFragment fragment) {
      injectTemplateSelectFragment(fragment);
    }

    @Override
    public void inject(TextDetailFragment fragment) {
      injectTextDetailFragment(fragment);
    }

    @Override
    public void inject(TradeInAddFragment fragment) {
      injectTradeInAddFragment(fragment);
    }

    @Override
    public void inject(TradeInDetailsFragment fragment) {
      injectTradeInDetailsFragment(fragment);
    }

    @Override
    public void inject(UserSettingsActivity activity) {
      injectUserSettingsActivity(activity);
    }

    @Override
    public void inject(VideoUploadWorker worker) {
      injectVideoUploadWorker(worker);
    }

    /**
     * Receives AuthState from its memoized provider, so the adapter sees the same object as
     * LoginHelper and LoginSSOFragment.
     */
    @Override
    public void inject(VinRetrofitAdapter vinRetrofitAdapter) {
      injectVinRetrofitAdapter(vinRetrofitAdapter);
    }

    /**
     * Memoized in initialize2 and read by NetworkRepository, the upload workers and RetryService.
     * All of these therefore share one DAO from one database.
     */
    private Provider<MessageDao> providesMessageDaoProvider;

    private Provider<GetCustomerLeadsUseCase> providesGetCustomerLeadsUseCaseProvider;

    private Provider<GetLeadSourcesUseCase> providesGetLeadResourcesUseCaseProvider;

    private Provider<CreateLeadUseCase> providesGetCreateLeadUseCaseProvider;

    private Provider<GetLeadTypesUseCase> providesLeadTypesUseCaseProvider;

    private Provider<GetCustomerLeadBatchListUseCase> providesGetCustomerLeadBatchUseCaseProvider;

    private Provider<GetLegacyCustomerDetailsUseCase> providesGetCustomerDetailsUseCaseProvider;

    private Provider<AddLeadViewModel> addLeadViewModelProvider;

    /**
     * Unscoped: every get() calls the NetworkModule method again. Consumers are the authentication
     * data source and callRemoteDataSource().
     */
    private Provider<RetrofitClientFactory> providesRetrofitClientFactoryProvider;

    /**
     * Memoized in the first step. It is read by remote data sources, network clients, workers and
     * several activities and fragments, so they all see one ServerUrlRepo.
     */
    private Provider<ServerUrlRepo> providesServerUrlRepoProvider;

    private Provider<EncryptedSharedPreferences> providesEncryptedPreferencesProvider;

    /**
     * Memoized over the encrypted preferences. It is handed to NetworkRepository, LoginHelper,
     * both user dealer repository paths, the OAuth clients and many injected classes.
     */
    private Provider<SecureCredentialStorage> providesCredentialStorageProvider;

    /**
     * Unscoped provider used by most repositories and view models. Memoized consumers, such as the
     * trade-in, customer and phone validation repositories, capture whichever NetworkRepository
     * they receive on their first get().
     */
    private Provider<NetworkRepository> networkRepositoryProvider;

    private Provider<AddNoteViewModel> addNoteViewModelProvider;

    /**
     * Memoized in initialize2 and passed to NetworkRepository and to every view model factory that
     * takes a dispatcher.
     */
    private Provider<CoroutineDispatcher> provideIODispatcherProvider;

    private Provider<PermissionManager> providesPermissionManagerProvider;

    private Provider<ReleaseLogger> providesReleaseLoggerProvider;

    private Provider<LoginHelper> providesLoginHelperProvider;

    private Provider<BackStackManager> providesBackStackManagerProvider;

    private Provider<GetUserListByPageNumber> getUserListByPageNumberProvider;

    private Provider<CustomerAddSearchViewModel> customerAddSearchViewModelProvider;

    private Provider<GetUserMatches> getUserMatchesProvider;

    private Provider<CustomerMatchesListViewModel> customerMatchesListViewModelProvider;

    private Provider<CustomerWorker> providesCustomerWorkerProvider;

    private Provider<DealerWorker> providesDealerWorkerProvider;

    private Provider<CacheManager> providesCacheManagerProvider;

    /**
     * Assigned in initialize6 and read only by injectRetrofitServiceBuilder.
     */
    private Provider<OkHttpClient> providesOAuthOnlyOkHttpClientProvider;

    private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

    private Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

    /**
     * One AuthState per component, memoized in the first step. It is shared by LoginHelper,
     * LoginSSOFragment and VinRetrofitAdapter.
     */
    private Provider<AuthState> provideAuthStateProvider;

    /**
     * Assigned in initialize6. Both OAuth clients capture it, and callRemoteDataSource() reads it
     * only after construction.
     */
    private Provider<Interceptor> providesAuthenticatedInterceptorProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> providesOAuthOkHttpClientProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    private Provider<LruBitmapCache> provideImageCacheProvider;

    private Provider<LeadOrchestrationService> provideLeadOrchestrationServiceProvider;

    private Provider<LeadRemoteDataSource> providesLeadRemoteDataSourceProvider;

    private Provider<GetManagerAdminLeadUseCase> providesGetNoSalesSalesAssignmentsProvider;

    private Provider<GetUserLeadCollection> providesGetSalesSalesAssignmentsProvider;

    /**
     * Memoized lead repository. The lead use case factories in LeadModule and every
     * NetworkRepository build on this single instance.
     */
    private Provider<LeadRepository> providesLeadRepositoryProvider;

    private Provider<GetLeadsUseCase> getLeadsUseCaseProvider;

    private Provider<TradeInRepository> provideTradeInRepositoryProvider;

    private Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider;

    private Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider;

    private Provider<SaveVehicleOfInterestUseCase> providesSaveVehicleOfInterestUseCaseProvider;

    private Provider<ManageOverrideAssignation> manageOverrideAssignationProvider;

    /**
     * Memoized context from NetworkModule. It must be assigned before the settings, preferences,
     * database, device and authentication factories that take it.
     */
    private Provider<Context> provideContextProvider;

    private Provider<LeadAssignmentViewModel> leadAssignmentViewModelProvider;

    private Provider<EditBuyerViewModel> editBuyerViewModelProvider;

    private Provider<GetDealListUseCase> getDealListUseCaseProvider;

    private Provider<GetCrmUsersByDealerId> getCrmUsersByDealerIdProvider;

    private Provider<EditLeadVehicleViewModel> editLeadVehicleViewModelProvider;

    private Provider<GetAccessTokenUseCase> providesAccessTokenUseCaseProvider;

    private Provider<CredentialLocalDataSource> providesLocalCredentialDataSourceProvider;

    private Provider<CredentialRemoteDataSource> providesRemoteCredentialDataSourceProvider;

    /**
     * Memoized repository combining the local, remote and authentication credential data sources.
     * Logout, login, switch-dealer, access-token and user-credential use cases all wrap it.
     */
    private Provider<CredentialRepository> providesCredentialRepositoryProvider;

    private Provider<AuthenticationRemoteDataSource> providesAuthenticationDataSourceProvider;

    private Provider<LoginToAppUseCase> providesLoginUseCaseProvider;

    private Provider<LogoutUseCase> providesLogoutUseCaseProvider;

    private Provider<GetUserCredentialsUseCase> providesGetUserCredentialUseCaseProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LeadsViewModel> leadsViewModelProvider;

    /**
     * Unscoped. Its only consumer is the remote credential data source factory.
     */
    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Unscoped, and read only by the authentication data source factory. The device() helper calls
     * the module method itself instead.
     */
    private Provider<Device> providesDeviceProvider;

    private Provider<DLScannerHelper> providesDLScannerHelperProvider;

    private Provider<TextMessageAPIService> provideTextMessageServiceProvider;

    private Provider<TextMessageRemoteDataSource> provideTextMessageRemoteDataSourceProvider;

    private Provider<TextMessageLocalDataSource> provideTextMessageLocalDataSourceProvider;

    private Provider<TextMessageRepository> provideTextMessageRepositoryProvider;

    private Provider<GetPhoneNumberValidationUseCase> getPhoneNumberValidationUseCaseProvider;

    private Provider<GetPhoneNumberConsentUseCase> getPhoneNumberConsentUseCaseProvider;

    private Provider<AttachmentDao> providesAttachmentDaoProvider;

    private Provider<ModifyCustomerInfoViewModel> modifyCustomerInfoViewModelProvider;

    private Provider<GetPhoneValidationWithTwilioUseCase> getPhoneValidationWithTwilioUseCaseProvider;

    private Provider<EmailComposeViewModel> emailComposeViewModelProvider;

    private Provider<GetLeadVehiclesUseCase> providesGetLeadVehiclesUseCaseProvider;

    private Provider<GetLeadBucketUseCase> getLeadBucketUseCaseProvider;

    private Provider<GetGenAIEnabledUseCase> getGenAIEnabledUseCaseProvider;

    private Provider<CustomerDetailsViewModel> customerDetailsViewModelProvider;

    private Provider<EditTradeInsViewModel> editTradeInsViewModelProvider;

    private Provider<GetDealerId> getDealerIdProvider;

    private Provider<GetCurrentUserId> getCurrentUserIdProvider;

    private Provider<LegacyShowroomVisitViewModel> legacyShowroomVisitViewModelProvider;

    private Provider<GetCustomerPrimaryLeadUseCase> providesGetPrimaryLeadUseCaseProvider;

    private Provider<GetTradeInLeadVehiclesUseCase> getTradeInLeadVehiclesUseCaseProvider;

    private Provider<LeadHistoryItemMapper> providesLeadHistoryItemMapperProvider;

    private Provider<CustomerRequestAccessViewModel> customerRequestAccessViewModelProvider;

    private Provider<GetSuggestEditsUseCase> getSuggestEditsUseCaseProvider;

    private Provider<GetShowroomVisitConfigUseCase> getShowroomVisitConfigUseCaseProvider;

    private Provider<GetShowroomVisitByIdUseCase> getShowroomVisitByIdUseCaseProvider;

    private Provider<GetDealerDealExchangeConfigurationUseCase> getDealerDealExchangeConfigurationUseCaseProvider;

    /**
     * Memoized and created right after the Firebase config it wraps. It is shared by the flag use
     * cases, view models and activities.
     */
    private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

    private Provider<GetBuyingSignalsEnabledUseCase> provideBuyingSignalsEnabledUseCaseProvider;

    private Provider<GetIsGenMarketingContentEnabledUseCase> provideGetIsGenMarketingContentEnabledUseCaseProvider;

    private Provider<GetGenAIFlagEnabledUseCase> provideGetGenAIFlagEnabledUseCaseProvider;

    private Provider<ClaimLeadViewModel> claimLeadViewModelProvider;

    private Provider<DashboardVisitsListViewModel> dashboardVisitsListViewModelProvider;

    private Provider<ValidateHomePhone> provideValidateHomePhoneProvider;

    private Provider<ValidateMobilePhone> provideValidateMobilePhoneProvider;

    private Provider<ValidateWorkPhone> provideValidateWorkPhoneProvider;

    private Provider<ValidateZipCode> provideValidateZipCodeProvider;

    private Provider<ValidateEmail> provideValidateEmailProvider;

    private Provider<ValidateSuffix> provideValidateSuffixProvider;

    private Provider<ValidateAlternativeEmail> provideValidateAltEmailProvider;

    private Provider<ValidateFirstName> provideValidateFirstNameProvider;

    private Provider<ValidateLastName> provideValidateLastNameProvider;

    private Provider<ValidateCustomerInfoForm> provideValidateCustomerInfoFormProvider;

    private Provider<UpdateCustomer> provideUpdateCustomerProvider;

    private Provider<GetCustomer> provideGetCustomerProvider;

    private Provider<PhoneNumberValidationRepository> providePhoneNumberValidationRepositoryProvider;

    private Provider<DealerDealExchangeRepository> provideDealerDealExchangeRepositoryProvider;

    private Provider<CustomersRepository> provideCustomerRepositoryProvider;

    private Provider<CoBuyerViewModel> coBuyerViewModelProvider;

    /**
     * Raw Provider whose get() yields a map from view model class to that view model's provider.
     * It is assigned in initialize6 and wrapped by viewModelFactoryProvider.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<InventoryDetailsViewModel> inventoryDetailsViewModelProvider;

    private Provider<InventoryVOIFilterViewmodel> inventoryVOIFilterViewmodelProvider;

    private Provider<LeadInfoViewModel> leadInfoViewModelProvider;

    /**
     * Memoized settings object. The most widely shared dependency here, injected into nearly every
     * fragment and read by many factories.
     */
    private Provider<SharedPreferencesSettings> providesSettingsProvider;

    private Provider<VehicleSourceData> providesVehicleSourceDataProvider;

    /**
     * Unscoped DealerModule provider. The lead history mapper and the deal exchange repository are
     * both memoized, so each takes one repository instance from it on first use.
     */
    private Provider<UserDealerRepositoryImpl> providesUserDealerRepositoryProvider;

    // Wires the providers so that each one is created after the providers it depends on.
    private void initialize(final NetworkModule networkModuleParam,
        final CoreModule coreModuleParam, final DealerModule dealerModuleParam,
        final AuthenticationModule authenticationModuleParam,
        final DatabaseModule databaseModuleParam, final LeadModule leadModuleParam,
        final CallModule callModuleParam) {
      this.providesFirebaseRemoteConfigProvider = DoubleCheck.provider(CoreModule_ProvidesFirebaseRemoteConfigFactory.create(coreModuleParam));
      this.providesRemoteConfigManagerProvider = DoubleCheck.provider(CoreModule_ProvidesRemoteConfigManagerFactory.create(coreModuleParam, providesFirebaseRemoteConfigProvider));
      this.providesServerUrlRepoProvider = DoubleCheck.provider(CoreModule_ProvidesServerUrlRepoFactory.create(coreModuleParam));
      this.provideContextProvider = DoubleCheck.provider(NetworkModule_ProvideContextFactory.create(networkModuleParam));
      this.providesSettingsProvider = DoubleCheck.provider(CoreModule_ProvidesSettingsFactory.create(coreModuleParam, provideContextProvider));
      this.providesEncryptedPreferencesProvider = DoubleCheck.provider(CoreModule_ProvidesEncryptedPreferencesFactory.create(coreModuleParam, provideContextProvider));
      this.providesCredentialStorageProvider = DoubleCheck.provider(AuthenticationModule_ProvidesCredentialStorageFactory.create(authenticationModuleParam, providesEncryptedPreferencesProvider));
      this.providesPermissionManagerProvider = DoubleCheck.provider(AuthenticationModule_ProvidesPermissionManagerFactory.create(authenticationModuleParam, providesSettingsProvider));
      this.provideAuthStateProvider = DoubleCheck.provider(NetworkModule_ProvideAuthStateFactory.create(networkModuleParam));
      this.providesVehicleSourceDataProvider = DoubleCheck.provider(CoreModule_ProvidesVehicleSourceDataFactory.create(coreModuleParam));
      this.providesReleaseLoggerProvider = DoubleCheck.provider(NetworkModule_ProvidesReleaseLoggerFactory.create(networkModuleParam));
      this.providesLocalCredentialDataSourceProvider = DoubleCheck.provider(AuthenticationModule_ProvidesLocalCredentialDataSourceFactory.create(authenticationModuleParam, providesCredentialStorageProvider));
      this.provideCoroutineScopeProvider = NetworkModule_ProvideCoroutineScopeFactory.create(networkModuleParam);
      this.providesRemoteCredentialDataSourceProvider = AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory.create(authenticationModuleParam, provideContextProvider, providesServerUrlRepoProvider, provideCoroutineScopeProvider);
      this.providesRetrofitClientFactoryProvider = NetworkModule_ProvidesRetrofitClientFactoryFactory.create(networkModuleParam);
      this.providesDeviceProvider = NetworkModule_ProvidesDeviceFactory.create(networkModuleParam, provideContextProvider);
      this.providesAuthenticationDataSourceProvider = AuthenticationModule_ProvidesAuthenticationDataSourceFactory.create(authenticationModuleParam, providesServerUrlRepoProvider, providesRetrofitClientFactoryProvider, provideContextProvider, providesDeviceProvider);
      this.providesCredentialRepositoryProvider = DoubleCheck.provider(AuthenticationModule_ProvidesCredentialRepositoryFactory.create(authenticationModuleParam, providesLocalCredentialDataSourceProvider, providesRemoteCredentialDataSourceProvider, providesAuthenticationDataSourceProvider));
      this.providesLogoutUseCaseProvider = AuthenticationModule_ProvidesLogoutUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider, providesSettingsProvider);
      this.providesLoginHelperProvider = DoubleCheck.provider(CoreModule_ProvidesLoginHelperFactory.create(coreModuleParam, provideAuthStateProvider, providesCredentialStorageProvider, providesSettingsProvider, providesVehicleSourceDataProvider, provideContextProvider, providesReleaseLoggerProvider, providesLogoutUseCaseProvider));
      this.provideLeadOrchestrationServiceProvider = LeadModule_ProvideLeadOrchestrationServiceFactory.create(leadModuleParam, providesServerUrlRepoProvider);
      this.providesLeadRemoteDataSourceProvider = DoubleCheck.provider(LeadModule_ProvidesLeadRemoteDataSourceFactory.create(leadModuleParam, provideLeadOrchestrationServiceProvider));
      this.providesCacheManagerProvider = DoubleCheck.provider(CoreModule_ProvidesCacheManagerFactory.create(coreModuleParam));
      this.providesLeadRepositoryProvider = DoubleCheck.provider(LeadModule_ProvidesLeadRepositoryFactory.create(leadModuleParam, providesLeadRemoteDataSourceProvider, providesCacheManagerProvider));
      this.providesUserDealerRepositoryProvider = DealerModule_ProvidesUserDealerRepositoryFactory.create(dealerModuleParam, providesSettingsProvider, providesServerUrlRepoProvider, providesCredentialStorageProvider, providesCacheManagerProvider);
    }
        /**
         * Assigned inside an expression on the MessageDao line of initialize2. It is then reused
         * for the AttachmentDao, ReleaseLogger and ReleaseLoggerActivity, so all of them see one
         * database.
         */
        private Provider<VinConnectDatabase> providesVinConnectDatabaseProvider;
        private Provider<SalesAssignmentUsersProvider> salesAssignmentUsersProvider;
        private Provider<SetSalesAssignment> setSalesAssignmentProvider;

        private void initialize2(final NetworkModule networkModule, final CoreModule coreModule,
            final DealerModule dealerModule, final AuthenticationModule authenticationModule,
            final DatabaseModule databaseModule, final LeadModule leadModule, final CallModule callModule) {
          // Needs providesUserDealerRepositoryProvider, which is assigned at the end of
          // initialize; that is why initialize must run first. The memoized mapper is shared by
          // every NetworkRepository.
          this.providesLeadHistoryItemMapperProvider = DoubleCheck.provider(LeadModule_ProvidesLeadHistoryItemMapperFactory.create(leadModule, providesUserDealerRepositoryProvider));
          // The assignment inside the argument list stores the memoized database provider in its
          // field and hands it to the MessageDao factory in one step. The database is built once,
          // when the first DAO, logger or logger activity asks for it.
          this.providesMessageDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesMessageDaoFactory.create(databaseModule, this.providesVinConnectDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvidesVinConnectDatabaseFactory.create(databaseModule, provideContextProvider))));
          // Reads the field assigned on the previous line, so both DAOs come from the same
          // VinConnectDatabase instance.
          this.providesAttachmentDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesAttachmentDaoFactory.create(databaseModule, providesVinConnectDatabaseProvider));
          this.provideIODispatcherProvider = DoubleCheck.provider(NetworkModule_ProvideIODispatcherFactory.create(networkModule));
          // Unscoped. Every get() builds a new flag use case over the shared RemoteConfigManager.
          this.groundControlFlagEnabledUseCaseProvider = GroundControlFlagEnabledUseCase_Factory.create(providesRemoteConfigManagerProvider);
          // Unscoped, so each get() builds a new NetworkRepository. Unlike networkRepository(),
          // this factory also receives the flag use case provider as a twelfth input.
          this.networkRepositoryProvider = NetworkRepository_Factory.create(providesSettingsProvider, providesServerUrlRepoProvider, providesCredentialStorageProvider, providesPermissionManagerProvider, providesLoginHelperProvider, providesLeadRepositoryProvider, providesLeadHistoryItemMapperProvider, providesMessageDaoProvider, providesAttachmentDaoProvider, providesReleaseLoggerProvider, provideIODispatcherProvider, groundControlFlagEnabledUseCaseProvider);
          // The memoized trade-in repository captures one NetworkRepository and the shared cache
          // manager on its first get(). Every trade-in use case reuses that pair.
          this.provideTradeInRepositoryProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideTradeInRepositoryFactory.create(networkRepositoryProvider, providesCacheManagerProvider));
          this.providesDLScannerHelperProvider = DoubleCheck.provider(CoreModule_ProvidesDLScannerHelperFactory.create(coreModule));
          // One DealerWorker per component, shared by CRM user lookups, sales assignment, the
          // sales assignment users provider and the showroom visit view model.
          this.providesDealerWorkerProvider = DoubleCheck.provider(NetworkModule_ProvidesDealerWorkerFactory.create(networkModule));
          this.getCrmUsersByDealerIdProvider = GetCrmUsersByDealerId_Factory.create(providesDealerWorkerProvider, providesSettingsProvider);
          this.getCurrentUserIdProvider = GetCurrentUserId_Factory.create(providesSettingsProvider);
          this.setSalesAssignmentProvider = SetSalesAssignment_Factory.create(providesDealerWorkerProvider, providesSettingsProvider);
          // Takes five providers: CRM users, current user id, sales assignment, permissions and
          // remote config. All five are assigned above.
          this.customerAddSearchViewModelProvider = CustomerAddSearchViewModel_Factory.create(getCrmUsersByDealerIdProvider, getCurrentUserIdProvider, setSalesAssignmentProvider, providesPermissionManagerProvider, providesRemoteConfigManagerProvider);
          // Memoized customer repository over one NetworkRepository and the settings. User list,
          // user matches, request assignation and override assignation all use it.
          this.provideCustomerRepositoryProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideCustomerRepositoryFactory.create(networkRepositoryProvider, providesSettingsProvider));
          this.getUserListByPageNumberProvider = GetUserListByPageNumber_Factory.create(provideCustomerRepositoryProvider);
          this.getUserMatchesProvider = GetUserMatches_Factory.create(provideCustomerRepositoryProvider);
          this.providesCustomerWorkerProvider = DoubleCheck.provider(NetworkModule_ProvidesCustomerWorkerFactory.create(networkModule));
          // Combines the shared dealer and customer workers. The customer worker provider is
          // assigned on the line just above, as it must be.
          this.salesAssignmentUsersProvider = SalesAssignmentUsersProvider_Factory.create(providesDealerWorkerProvider, providesCustomerWorkerProvider);
          // Takes nine providers, all of which are assigned earlier in this step or in initialize.
          this.customerMatchesListViewModelProvider = CustomerMatchesListViewModel_Factory.create(getUserListByPageNumberProvider, getCrmUsersByDealerIdProvider, setSalesAssignmentProvider, getCurrentUserIdProvider, groundControlFlagEnabledUseCaseProvider, getUserMatchesProvider, providesPermissionManagerProvider, salesAssignmentUsersProvider, providesRemoteConfigManagerProvider);
          // The validators have no inputs and are memoized, so the form validator receives one
          // instance of each. The remaining four validators are created at the start of
          // initialize3.
          this.provideValidateFirstNameProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateFirstNameFactory.create());
          this.provideValidateLastNameProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateLastNameFactory.create());
          this.provideValidateSuffixProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateSuffixFactory.create());
          this.provideValidateZipCodeProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateZipCodeFactory.create());
          this.provideValidateEmailProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateEmailFactory.create());
        }

    private Provider<ShowroomRepository> showroomRepositoryProvider;

    private Provider<UpdateShowroomVisitByIdUseCase> updateShowroomVisitByIdUseCaseProvider;

    private Provider<UpdateLeadCoBuyerUseCase> providesUpdateLeadCoBuyerUseCaseProvider;

    private Provider<UpdateLeadInterestVehiclesUseCase> providesUpdateLedInterestVehiclesUseCaseProvider;

    private void initialize3(final NetworkModule networkModuleParam, final CoreModule coreModuleParam,
        final DealerModule dealerModuleParam, final AuthenticationModule authenticationModuleParam,
        final DatabaseModule databaseModuleParam, final LeadModule leadModuleParam,
        final CallModule callModuleParam) {
      // Completes the validator set begun in initialize2. All nine must exist before the form
      // validator below captures them.
      this.provideValidateAltEmailProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateAltEmailFactory.create());
      this.provideValidateMobilePhoneProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateMobilePhoneFactory.create());
      this.provideValidateWorkPhoneProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateWorkPhoneFactory.create());
      this.provideValidateHomePhoneProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateHomePhoneFactory.create());
      // Validator order is first name, last name, suffix, zip code, email, alternative email,
      // mobile, work and home phone. It must match the factory's parameter order, since all nine
      // share the validator role and differ only by type.
      this.provideValidateCustomerInfoFormProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory.create(provideValidateFirstNameProvider, provideValidateLastNameProvider, provideValidateSuffixProvider, provideValidateZipCodeProvider, provideValidateEmailProvider, provideValidateAltEmailProvider, provideValidateMobilePhoneProvider, provideValidateWorkPhoneProvider, provideValidateHomePhoneProvider));
      // Both customer use cases are memoized. Each keeps the single NetworkRepository it receives
      // first.
      this.provideGetCustomerProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideGetCustomerFactory.create(networkRepositoryProvider));
      this.provideUpdateCustomerProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideUpdateCustomerFactory.create(networkRepositoryProvider));
      this.modifyCustomerInfoViewModelProvider = ModifyCustomerInfoViewModel_Factory.create(provideValidateCustomerInfoFormProvider, provideGetCustomerProvider, provideUpdateCustomerProvider);
      // An unscoped ShowroomRepository. The two mapper factories are created inline and take no
      // inputs.
      this.showroomRepositoryProvider = ShowroomRepository_Factory.create(networkRepositoryProvider, ShowroomVisitConfigMapper_Factory.create(), ShowroomVisitByIdMapper_Factory.create());
      this.getShowroomVisitConfigUseCaseProvider = GetShowroomVisitConfigUseCase_Factory.create(showroomRepositoryProvider);
      this.getShowroomVisitByIdUseCaseProvider = GetShowroomVisitByIdUseCase_Factory.create(showroomRepositoryProvider);
      this.updateShowroomVisitByIdUseCaseProvider = UpdateShowroomVisitByIdUseCase_Factory.create(showroomRepositoryProvider);
      this.getTradeInLeadVehiclesUseCaseProvider = GetTradeInLeadVehiclesUseCase_Factory.create(provideTradeInRepositoryProvider);
      // Takes seven providers. injectLegacyShowroomVisitViewModel fills the same dependencies as
      // fields for instances created elsewhere.
      this.legacyShowroomVisitViewModelProvider = LegacyShowroomVisitViewModel_Factory.create(getShowroomVisitConfigUseCaseProvider, getShowroomVisitByIdUseCaseProvider, updateShowroomVisitByIdUseCaseProvider, getTradeInLeadVehiclesUseCaseProvider, getCrmUsersByDealerIdProvider, providesDealerWorkerProvider, networkRepositoryProvider);
      this.addNoteViewModelProvider = AddNoteViewModel_Factory.create(networkRepositoryProvider);
      // Unscoped lead batch use case over the shared lead repository. It is read by the dashboard
      // visits, co-buyer, text details, email, task, primary lead and customer details wiring.
      this.providesGetCustomerLeadBatchUseCaseProvider = LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider);
      this.dashboardVisitsListViewModelProvider = DashboardVisitsListViewModel_Factory.create(networkRepositoryProvider, providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      this.claimLeadViewModelProvider = ClaimLeadViewModel_Factory.create(networkRepositoryProvider, providesSettingsProvider);
      // Memoized. EditBuyerViewModel and the CustomerUploadActivity injections share this co-buyer
      // use case with CoBuyerViewModel.
      this.providesUpdateLeadCoBuyerUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.coBuyerViewModelProvider = CoBuyerViewModel_Factory.create(providesUpdateLeadCoBuyerUseCaseProvider, providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      this.providesSaveVehicleOfInterestUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.providesUpdateLedInterestVehiclesUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      // Shares the memoized save and update interest-vehicle use cases with the inventory filter
      // view model created in initialize4.
      this.inventoryDetailsViewModelProvider = InventoryDetailsViewModel_Factory.create(networkRepositoryProvider, providesSaveVehicleOfInterestUseCaseProvider, providesUpdateLedInterestVehiclesUseCaseProvider, providesSettingsProvider, provideIODispatcherProvider);
      // Gson is first assigned here. It is shared by LoginViewModel and TemplateSelectFragment.
      this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
      this.loginViewModelProvider = LoginViewModel_Factory.create(provideGsonProvider, networkRepositoryProvider, providesFirebaseRemoteConfigProvider, providesReleaseLoggerProvider);
    }

    private Provider<StartShowroomVisitUseCase> startShowroomVisitUseCaseProvider;

    private Provider<TextDetailsViewModel> textDetailsViewModelProvider;

    private Provider<UpdateLeadVehicleTradeInsUseCase> providesUpdateLeadVehicleTradeInsUseCaseProvider;

    private Provider<UpdateLeadTradeInUseCase> updateLeadTradeInUseCaseProvider;

    private Provider<TradeInAddViewModel> tradeInAddViewModelProvider;

    // Wires the trade-in, text message, lead and showroom view models and use cases.
    @SuppressWarnings("unchecked")
    private void initialize4(final NetworkModule networkModuleParam, final CoreModule coreModuleParam,
        final DealerModule dealerModuleParam, final AuthenticationModule authenticationModuleParam,
        final DatabaseModule databaseModuleParam, final LeadModule leadModuleParam,
        final CallModule callModuleParam) {
      this.updateLeadTradeInUseCaseProvider = UpdateLeadTradeInUseCase_Factory.create(provideTradeInRepositoryProvider);
      this.createLeadTradeInUseCaseProvider = CreateLeadTradeInUseCase_Factory.create(provideTradeInRepositoryProvider);
      // Takes five providers, including the two trade-in use cases created just above over the
      // shared TradeInRepository.
      this.tradeInAddViewModelProvider = TradeInAddViewModel_Factory.create(networkRepositoryProvider, providesPermissionManagerProvider, providesSettingsProvider, updateLeadTradeInUseCaseProvider, createLeadTradeInUseCaseProvider);
      // The service, both data sources and the repository are each memoized. One text message
      // repository therefore backs the GenAI, suggest-edits and marketing-content use cases.
      this.provideTextMessageServiceProvider = DoubleCheck.provider(TextMessageModule_ProvideTextMessageServiceFactory.create(providesServerUrlRepoProvider));
      this.provideTextMessageRemoteDataSourceProvider = DoubleCheck.provider(TextMessageModule_ProvideTextMessageRemoteDataSourceFactory.create(provideTextMessageServiceProvider));
      // The local data source depends only on the permission manager.
      this.provideTextMessageLocalDataSourceProvider = DoubleCheck.provider(TextMessageModule_ProvideTextMessageLocalDataSourceFactory.create(providesPermissionManagerProvider));
      this.provideTextMessageRepositoryProvider = DoubleCheck.provider(TextMessageModule_ProvideTextMessageRepositoryFactory.create(provideTextMessageRemoteDataSourceProvider, provideTextMessageLocalDataSourceProvider));
      this.getGenAIEnabledUseCaseProvider = GetGenAIEnabledUseCase_Factory.create(provideTextMessageRepositoryProvider);
      // This flag use case reads the remote config manager rather than the text message
      // repository.
      this.provideGetGenAIFlagEnabledUseCaseProvider = DoubleCheck.provider(TextMessageModule_ProvideGetGenAIFlagEnabledUseCaseFactory.create(providesRemoteConfigManagerProvider));
      this.getSuggestEditsUseCaseProvider = GetSuggestEditsUseCase_Factory.create(provideTextMessageRepositoryProvider);
      this.provideGetIsGenMarketingContentEnabledUseCaseProvider = DoubleCheck.provider(TextMessageModule_ProvideGetIsGenMarketingContentEnabledUseCaseFactory.create(provideTextMessageRepositoryProvider));
      // Takes eight providers, including the lead batch use case from initialize3 and the IO
      // dispatcher.
      this.textDetailsViewModelProvider = TextDetailsViewModel_Factory.create(providesSettingsProvider, networkRepositoryProvider, getGenAIEnabledUseCaseProvider, provideGetGenAIFlagEnabledUseCaseProvider, getSuggestEditsUseCaseProvider, provideGetIsGenMarketingContentEnabledUseCaseProvider, providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      this.providesLeadTypesUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesLeadTypesUseCaseFactory.create(leadModuleParam));
      this.providesGetLeadResourcesUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesGetLeadResourcesUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.providesGetCreateLeadUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesGetCreateLeadUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      // Unscoped, over the unscoped showroom repository, so each consumer builds its own chain. It
      // is read by the add lead, lead info and customer details view models.
      this.startShowroomVisitUseCaseProvider = StartShowroomVisitUseCase_Factory.create(showroomRepositoryProvider);
      // Takes six providers; lead types, sources and creation are memoized in the lines above.
      this.addLeadViewModelProvider = AddLeadViewModel_Factory.create(providesLeadTypesUseCaseProvider, providesGetLeadResourcesUseCaseProvider, providesGetCreateLeadUseCaseProvider, startShowroomVisitUseCaseProvider, providesSettingsProvider, provideIODispatcherProvider);
      this.leadInfoViewModelProvider = LeadInfoViewModel_Factory.create(startShowroomVisitUseCaseProvider, provideIODispatcherProvider);
      this.editBuyerViewModelProvider = EditBuyerViewModel_Factory.create(providesUpdateLeadCoBuyerUseCaseProvider, provideIODispatcherProvider);
      // Memoized trade-in update use case, read only by EditTradeInsViewModel.
      this.providesUpdateLeadVehicleTradeInsUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.editTradeInsViewModelProvider = EditTradeInsViewModel_Factory.create(providesUpdateLeadVehicleTradeInsUseCaseProvider, getTradeInLeadVehiclesUseCaseProvider, provideIODispatcherProvider);
      this.providesGetLeadVehiclesUseCaseProvider = DoubleCheck.provider(LeadModule_ProvidesGetLeadVehiclesUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.editLeadVehicleViewModelProvider = EditLeadVehicleViewModel_Factory.create(providesUpdateLedInterestVehiclesUseCaseProvider, providesGetLeadVehiclesUseCaseProvider, provideIODispatcherProvider);
      // Shares the memoized save-vehicle-of-interest use case with InventoryDetailsViewModel.
      this.inventoryVOIFilterViewmodelProvider = InventoryVOIFilterViewmodel_Factory.create(providesSaveVehicleOfInterestUseCaseProvider, providesSettingsProvider, provideIODispatcherProvider);
      // Assigned here but first read in initialize5 by the leads view model.
      this.getLeadBucketUseCaseProvider = GetLeadBucketUseCase_Factory.create(providesLeadRepositoryProvider);
    }

    private Provider<TaskDetailViewModel> taskDetailViewModelProvider;

    private Provider<RemoteConfigFeatureEnabledUseCase> remoteConfigFeatureEnabledUseCaseProvider;

    private Provider<SharedDashboardViewModel> sharedDashboardViewModelProvider;

    private Provider<VinBoxViewModel> vinBoxViewModelProvider;

    private Provider<RequestCustomerAssignation> requestCustomerAssignationProvider;

    private void initialize5(final NetworkModule networkModuleParam,
        final CoreModule coreModuleParam, final DealerModule dealerModuleParam,
        final AuthenticationModule authenticationModuleParam, final DatabaseModule databaseModuleParam,
        final LeadModule leadModuleParam, final CallModule callModuleParam) {
      // Both sales assignment use cases are memoized over the lead repository and feed only
      // LeadsViewModel.
      this.providesGetSalesSalesAssignmentsProvider = DoubleCheck.provider(LeadModule_ProvidesGetSalesSalesAssignmentsFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      this.providesGetNoSalesSalesAssignmentsProvider = DoubleCheck.provider(LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory.create(leadModuleParam, providesLeadRepositoryProvider));
      // Takes six providers, including getLeadBucketUseCaseProvider from initialize4.
      this.leadsViewModelProvider = LeadsViewModel_Factory.create(getLeadBucketUseCaseProvider, providesGetSalesSalesAssignmentsProvider, providesGetNoSalesSalesAssignmentsProvider, providesPermissionManagerProvider, providesSettingsProvider, provideIODispatcherProvider);
      this.getLeadsUseCaseProvider = GetLeadsUseCase_Factory.create(providesLeadRepositoryProvider);
      this.getDealerIdProvider = GetDealerId_Factory.create(providesSettingsProvider);
      this.leadAssignmentViewModelProvider = LeadAssignmentViewModel_Factory.create(getLeadsUseCaseProvider, getDealerIdProvider);
      this.emailComposeViewModelProvider = EmailComposeViewModel_Factory.create(providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      this.taskDetailViewModelProvider = TaskDetailViewModel_Factory.create(providesGetCustomerLeadBatchUseCaseProvider, provideIODispatcherProvider);
      // First assignment of this unscoped provider. The buying signals, customer details, customer
      // leads, deal list and session manager factories all read it, so they must be created after
      // this line.
      this.providesGetUserCredentialUseCaseProvider = AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider);
      this.provideBuyingSignalsEnabledUseCaseProvider = CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory.create(providesGetUserCredentialUseCaseProvider);
      this.getAllLeadVehiclesUseCaseProvider = GetAllLeadVehiclesUseCase_Factory.create(provideTradeInRepositoryProvider);
      // Memoized phone validation repository with two inline mapper factories. The consent,
      // provider-backed validation and plain validation use cases below all wrap this one
      // instance.
      this.providePhoneNumberValidationRepositoryProvider = DoubleCheck.provider(CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory.create(networkRepositoryProvider, PhoneNumberValidationMapper_Factory.create(), PhoneNumberConsentMapper_Factory.create()));
      this.getPhoneNumberConsentUseCaseProvider = GetPhoneNumberConsentUseCase_Factory.create(providePhoneNumberValidationRepositoryProvider);
      this.getPhoneValidationWithTwilioUseCaseProvider = GetPhoneValidationWithTwilioUseCase_Factory.create(providePhoneNumberValidationRepositoryProvider);
      this.getPhoneNumberValidationUseCaseProvider = GetPhoneNumberValidationUseCase_Factory.create(providePhoneNumberValidationRepositoryProvider);
      this.providesGetPrimaryLeadUseCaseProvider = LeadModule_ProvidesGetPrimaryLeadUseCaseFactory.create(leadModuleParam, providesGetCustomerLeadBatchUseCaseProvider);
      // Takes four providers: network repository, all lead vehicles, primary lead and user
      // credentials.
      this.providesGetCustomerDetailsUseCaseProvider = CustomersModule_Companion_ProvidesGetCustomerDetailsUseCaseFactory.create(networkRepositoryProvider, getAllLeadVehiclesUseCaseProvider, providesGetPrimaryLeadUseCaseProvider, providesGetUserCredentialUseCaseProvider);
      this.providesGetCustomerLeadsUseCaseProvider = LeadModule_ProvidesGetCustomerLeadsUseCaseFactory.create(leadModuleParam, providesLeadRepositoryProvider, providesGetUserCredentialUseCaseProvider);
      // Takes fifteen providers. Every one must already be assigned here, which is why this step
      // follows initialize4.
      this.customerDetailsViewModelProvider = CustomerDetailsViewModel_Factory.create(providesPermissionManagerProvider, providesSettingsProvider, networkRepositoryProvider, providesGetUserCredentialUseCaseProvider, provideBuyingSignalsEnabledUseCaseProvider, getAllLeadVehiclesUseCaseProvider, startShowroomVisitUseCaseProvider, getPhoneNumberConsentUseCaseProvider, getPhoneValidationWithTwilioUseCaseProvider, getPhoneNumberValidationUseCaseProvider, providesGetCustomerDetailsUseCaseProvider, providesGetCustomerLeadsUseCaseProvider, providesGetCustomerLeadBatchUseCaseProvider, providesRemoteConfigManagerProvider, provideIODispatcherProvider);
      this.remoteConfigFeatureEnabledUseCaseProvider = RemoteConfigFeatureEnabledUseCase_Factory.create(providesRemoteConfigManagerProvider);
      // Depends on the user credential use case and on a remote config feature use case created on
      // the line above.
      this.getDealListUseCaseProvider = GetDealListUseCase_Factory.create(providesGetUserCredentialUseCaseProvider, remoteConfigFeatureEnabledUseCaseProvider);
      // The shared dashboard view model needs only the deal list use case and the server URL repo.
      this.sharedDashboardViewModelProvider = SharedDashboardViewModel_Factory.create(getDealListUseCaseProvider, providesServerUrlRepoProvider);
      this.vinBoxViewModelProvider = VinBoxViewModel_Factory.create(providesSettingsProvider);
      this.requestCustomerAssignationProvider = RequestCustomerAssignation_Factory.create(provideCustomerRepositoryProvider);
      // Takes the request assignation use case, settings and the shared customer worker.
      this.customerRequestAccessViewModelProvider = CustomerRequestAccessViewModel_Factory.create(requestCustomerAssignationProvider, providesSettingsProvider, providesCustomerWorkerProvider);
    }
        private Provider<ViewModelFactory> viewModelFactoryProvider;

        private Provider<RequestDetailsViewModel> requestDetailsViewModelProvider;

        private Provider<SplashRepository> providesSplashReoProvider;

        private Provider<SwitchDealerUseCase> providesSwitchDealerUseCaseProvider;

        private Provider<UpdateUserPermissionsUseCase> updateUserPermissionsUseCaseProvider;

        private Provider<UpdateUserSharedPreferencesUseCase> providesUpdateSharedPreferencesProvider;

        private Provider<SessionManager> providesSessionManagerProvider;

        // Builds the view model map, the authentication use cases and the OAuth HTTP clients.
        private void initialize6(final NetworkModule networkModuleParam, final CoreModule coreModuleParam,
                final DealerModule dealerModuleParam, final AuthenticationModule authenticationModuleParam,
                final DatabaseModule databaseModuleParam, final LeadModule leadModuleParam,
                final CallModule callModuleParam) {
            // Unscoped override assignation over the shared customer repository.
            manageOverrideAssignationProvider = ManageOverrideAssignation_Factory.create(provideCustomerRepositoryProvider);
            // The mapper and inbound notification factories are created inline and take no inputs.
            requestDetailsViewModelProvider = RequestDetailsViewModel_Factory.create(RequestDetailsMapper_Factory.create(), manageOverrideAssignationProvider, GetInboundNotification_Factory.create(), providesSettingsProvider, providesPermissionManagerProvider);
            // Builds a provider of a map from 28 view model classes to their providers; 28 is the
            // expected size passed to the builder. Each value is cast to a raw Provider to fit the
            // map's value type. AddNoteRequestAccessViewModel takes no dependencies, so its
            // factory is created inline. A view model class has no entry here unless it is put on
            // this builder.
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
            // Memoized. Every fragment and activity injected with a ViewModelFactory gets this one
            // instance, backed by the map above.
            viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
            // Memoized splash repository over settings, shared by LoginActivity,
            // SystemStatusActivity and OutageCheckWorker.
            providesSplashReoProvider = DoubleCheck.provider(CoreModule_ProvidesSplashReoFactory.create(coreModuleParam, providesSettingsProvider));
            // Assigned only in this last step, but the injectors read it at injection time, after
            // construction has finished.
            providesBackStackManagerProvider = DoubleCheck.provider(CoreModule_ProvidesBackStackManagerFactory.create(coreModuleParam));
            // Unscoped access token use case over the shared credential repository. The
            // interceptor below is its only consumer.
            providesAccessTokenUseCaseProvider = AuthenticationModule_ProvidesAccessTokenUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider);
            // Memoized. Both OAuth clients and every call data source share this interceptor.
            providesAuthenticatedInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesAuthenticatedInterceptorFactory.create(networkModuleParam, providesAccessTokenUseCaseProvider));
            // Memoized image cache built from the context. AttachmentDetailsFragment is its only
            // user here.
            provideImageCacheProvider = DoubleCheck.provider(NetworkModule_ProvideImageCacheFactory.create(networkModuleParam, provideContextProvider));
            providesSwitchDealerUseCaseProvider = AuthenticationModule_ProvidesSwitchDealerUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider);
            updateUserPermissionsUseCaseProvider = AuthenticationModule_UpdateUserPermissionsUseCaseFactory.create(authenticationModuleParam, providesPermissionManagerProvider);
            // Unscoped. It is read here for the login use case provider, and at call time by the
            // loginToAppUseCase() and setUserCredentialsUseCase() helpers.
            providesUpdateSharedPreferencesProvider = CoreModule_ProvidesUpdateSharedPreferencesFactory.create(coreModuleParam, providesSettingsProvider);
            providesLoginUseCaseProvider = AuthenticationModule_ProvidesLoginUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider, updateUserPermissionsUseCaseProvider, providesUpdateSharedPreferencesProvider, ExtractDealListValueUseCase_Factory.create());
            // Memoized. It takes one instance from the unscoped user dealer repository provider,
            // plus an inline mapper factory.
            provideDealerDealExchangeRepositoryProvider = DoubleCheck.provider(CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory.create(providesUserDealerRepositoryProvider, DealerDealExchangeMapper_Factory.create()));
            getDealerDealExchangeConfigurationUseCaseProvider = GetDealerDealExchangeConfigurationUseCase_Factory.create(providesRemoteConfigManagerProvider, provideDealerDealExchangeRepositoryProvider);
            // Memoized session manager built from five providers. It comes after the switch
            // dealer, login and deal exchange providers it needs, and is shared by
            // NavigationActivity and the notification services.
            providesSessionManagerProvider = DoubleCheck.provider(AuthenticationModule_ProvidesSessionManagerFactory.create(authenticationModuleParam, providesSettingsProvider, providesGetUserCredentialUseCaseProvider, providesSwitchDealerUseCaseProvider, providesLoginUseCaseProvider, getDealerDealExchangeConfigurationUseCaseProvider));
            provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(networkModuleParam));
            // Two separately memoized clients from the same settings, credential storage and
            // interceptor. As different providers calling different NetworkModule methods, they
            // yield two distinct OkHttpClient instances.
            providesOAuthOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOAuthOkHttpClientFactory.create(networkModuleParam, providesSettingsProvider, providesCredentialStorageProvider, providesAuthenticatedInterceptorProvider));
            providesOAuthOnlyOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOAuthOnlyOkHttpClientFactory.create(networkModuleParam, providesSettingsProvider, providesCredentialStorageProvider, providesAuthenticatedInterceptorProvider));
        }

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

        @Override
        public void inject(final NotificationNetworkClient notificationNetworkClient) {
            injectNotificationNetworkClient(notificationNetworkClient);
        }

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
         * Covers the base notification class itself. The subclasses above receive the same six
         * BaseNotificationService members.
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

        /**
         * Fills as fields the same dependencies that legacyShowroomVisitViewModelProvider passes
         * to the constructor, for instances created outside the view model map.
         */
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

        private ShowroomVisitActivity injectShowroomVisitActivity(ShowroomVisitActivity instance) {
            ShowroomVisitActivity_MembersInjector.injectRemoteConfigManager(instance, providesRemoteConfigManagerProvider.get());
            return instance;
        }

        /**
         * Completes a NetworkRepository built by newInstance. The flag use case is a field rather
         * than a constructor argument, so without this step it would stay unset.
         */
        private NetworkRepository injectNetworkRepository(NetworkRepository instance3) {
            NetworkRepository_MembersInjector.injectGroundControlFlagEnabledUseCase(instance3, groundControlFlagEnabledUseCase());
            return instance3;
        }

        /**
         * Six fields. The network repository and the trade-in use case are new per worker, while
         * credential storage, settings, server URL repo and cache manager are shared.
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

        /**
         * Receives the same four members as UserDeviceNetworkClient: server URL repo, settings, a
         * new NetworkRepository and credential storage.
         */
        private NotificationNetworkClient injectNotificationNetworkClient(NotificationNetworkClient instance4) {
            NotificationNetworkClient_MembersInjector.injectServerUrlRepo(instance4, providesServerUrlRepoProvider.get());
            NotificationNetworkClient_MembersInjector.injectSettings(instance4, providesSettingsProvider.get());
            NotificationNetworkClient_MembersInjector.injectNetworkRepository(instance4, networkRepository());
            NotificationNetworkClient_MembersInjector.injectSecureCredentialStorage(instance4, providesCredentialStorageProvider.get());
            return instance4;
        }

        /**
         * Fragments built on the shared base class receive settings and a new NetworkRepository
         * through BaseFragment_MembersInjector first, then their own fields.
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

        private ServerConfigActivity injectServerConfigActivity(ServerConfigActivity instance8) {
            ServerConfigActivity_MembersInjector.injectServerUrlRepo(instance8, providesServerUrlRepoProvider.get());
            ServerConfigActivity_MembersInjector.injectSettings(instance8, providesSettingsProvider.get());
            return instance8;
        }

        /**
         * LoginActivity takes the shared view model factory, login helper, credential storage,
         * settings and splash repository. It gets no NetworkRepository.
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
         * Twelve fields. The authorization manager and the three credential and login use cases
         * are built fresh for this fragment, while AuthState, LoginHelper and credential storage
         * are the component-wide instances.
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

        private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance15) {
            AppSettingsFragment_MembersInjector.injectSettings(instance15, providesSettingsProvider.get());
            AppSettingsFragment_MembersInjector.injectServerUrlRepo(instance15, providesServerUrlRepoProvider.get());
            AppSettingsFragment_MembersInjector.injectLoginHelper(instance15, providesLoginHelperProvider.get());
            AppSettingsFragment_MembersInjector.injectReleaseLogger(instance15, providesReleaseLoggerProvider.get());
            AppSettingsFragment_MembersInjector.injectRemoteConfigManager(instance15, providesRemoteConfigManagerProvider.get());
            return instance15;
        }

        private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance16) {
            BaseFragment_MembersInjector.injectSettings(instance16, providesSettingsProvider.get());
            BaseFragment_MembersInjector.injectNetworkRepository(instance16, networkRepository());
            return instance16;
        }

        /**
         * Passes the activity through the CustomerUploadActivity injector for four members,
         * including a new flag use case and the shared co-buyer use case, then sets its own
         * settings.
         */
        private CustomerMatchesActivity injectCustomerMatchesActivity(CustomerMatchesActivity instance17) {
            CustomerUploadActivity_MembersInjector.injectNetworkRepository(instance17, networkRepository());
            CustomerUploadActivity_MembersInjector.injectDlScannerHelper(instance17, providesDLScannerHelperProvider.get());
            CustomerUploadActivity_MembersInjector.injectAddCoBuyerUseCase(instance17, providesUpdateLeadCoBuyerUseCaseProvider.get());
            CustomerUploadActivity_MembersInjector.injectGroundControlFlagEnabledUseCase(instance17, groundControlFlagEnabledUseCase());
            CustomerMatchesActivity_MembersInjector.injectSettings(instance17, providesSettingsProvider.get());
            return instance17;
        }

    private LeadDetailFragment injectLeadDetailFragment(LeadDetailFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private LeadDetailsActivity injectLeadDetailsActivity(LeadDetailsActivity instance) {
      LeadDetailsActivity_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      return instance;
    }

    private AppointmentListFragment injectAppointmentListFragment(AppointmentListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    /**
     * Builds the full call chain on each injection: data source, repository and credential use
     * case.
     */
    private CallDetailsFragment injectCallDetailsFragment(CallDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CallDetailsFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      CallDetailsFragment_MembersInjector.injectGetCallTrackingPhoneNumberUseCase(instance, getCallTrackingPhoneNumberUseCase());
      return instance;
    }

    private TextDetailFragment injectTextDetailFragment(TextDetailFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      TextDetailFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      TextDetailFragment_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      TextDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerListFragment injectCustomerListFragment(CustomerListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CustomerListFragment_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    private InventoryFilterAdvancedFragment injectInventoryFilterAdvancedFragment(
        InventoryFilterAdvancedFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      InventoryFilterAdvancedFragment_MembersInjector.injectVehicleSourceData(instance, providesVehicleSourceDataProvider.get());
      return instance;
    }

    private CustomerAddFragment injectCustomerAddFragment(CustomerAddFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerAddFragment_MembersInjector.injectDlScannerHelper(instance, providesDLScannerHelperProvider.get());
      CustomerAddFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerAddPhoneAndEmailFragment injectCustomerAddPhoneAndEmailFragment(
        CustomerAddPhoneAndEmailFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerAddPhoneAndEmailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private LeadInfoFragment injectLeadInfoFragment(LeadInfoFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      LeadInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private LeadAddFragment injectLeadAddFragment(LeadAddFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      LeadAddFragment_MembersInjector.injectVehicleSourceData(instance, providesVehicleSourceDataProvider.get());
      LeadAddFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Receives exactly the four CustomerUploadActivity members and nothing of its own.
     */
    private CustomerAddLeadActivity injectCustomerAddLeadActivity(
        CustomerAddLeadActivity instance) {
      CustomerUploadActivity_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerUploadActivity_MembersInjector.injectDlScannerHelper(instance, providesDLScannerHelperProvider.get());
      CustomerUploadActivity_MembersInjector.injectAddCoBuyerUseCase(instance, providesUpdateLeadCoBuyerUseCaseProvider.get());
      CustomerUploadActivity_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    /**
     * The only injection that takes the memoized image cache; it also gets a new flag use case.
     */
    private AttachmentDetailsFragment injectAttachmentDetailsFragment(
        AttachmentDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      AttachmentDetailsFragment_MembersInjector.injectImageCache(instance, provideImageCacheProvider.get());
      AttachmentDetailsFragment_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    private AttachmentEditFragment injectAttachmentEditFragment(AttachmentEditFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      AttachmentEditFragment_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    private AppointmentScheduleFragment injectAppointmentScheduleFragment(
        AppointmentScheduleFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private AppointmentDayListFragment injectAppointmentDayListFragment(
        AppointmentDayListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private EmailDetailsFragment injectEmailDetailsFragment(EmailDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      EmailDetailsFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      return instance;
    }

    private TaskEditFragment injectTaskEditFragment(TaskEditFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      TaskEditFragment_MembersInjector.injectVehicleSourceData(instance, providesVehicleSourceDataProvider.get());
      return instance;
    }

    private CallDetailsActivity injectCallDetailsActivity(CallDetailsActivity instance) {
      CallDetailsActivity_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      return instance;
    }

    private CustomerHistoryFragment injectCustomerHistoryFragment(
        CustomerHistoryFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private LeadVehiclesFragment injectLeadVehiclesFragment(LeadVehiclesFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private EmailComposeFragment injectEmailComposeFragment(EmailComposeFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      EmailComposeFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      EmailComposeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private LeadAssignmentFragment injectLeadAssignmentFragment(LeadAssignmentFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      LeadAssignmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerUploadActivity injectCustomerUploadActivity(CustomerUploadActivity instance) {
      CustomerUploadActivity_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerUploadActivity_MembersInjector.injectDlScannerHelper(instance, providesDLScannerHelperProvider.get());
      CustomerUploadActivity_MembersInjector.injectAddCoBuyerUseCase(instance, providesUpdateLeadCoBuyerUseCaseProvider.get());
      CustomerUploadActivity_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    private TemplateSelectFragment injectTemplateSelectFragment(TemplateSelectFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      // Receives the same Gson instance used by LoginViewModel.
      TemplateSelectFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }

    private CustomerEditFragment injectCustomerEditFragment(CustomerEditFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerEditFragment_MembersInjector.injectDlScannerHelper(instance, providesDLScannerHelperProvider.get());
      CustomerEditFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private TradeInAddFragment injectTradeInAddFragment(TradeInAddFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      TradeInAddFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private EditLeadFragment injectEditLeadFragment(EditLeadFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private EditBuyersFragment injectEditBuyersFragment(EditBuyersFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      EditBuyersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerAdapter injectCustomerAdapter(CustomerAdapter instance) {
      CustomerAdapter_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      CustomerAdapter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerAdapter_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    private EditLeadVehiclesFragment injectEditLeadVehiclesFragment(
        EditLeadVehiclesFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      EditLeadVehiclesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private EditTradeInsFragment injectEditTradeInsFragment(EditTradeInsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      EditTradeInsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DashboardManagerFragment injectDashboardManagerFragment(
        DashboardManagerFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardSalespersonFragment injectDashboardSalespersonFragment(
        DashboardSalespersonFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private TradeInDetailsFragment injectTradeInDetailsFragment(TradeInDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      TradeInDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerMatchesAdapter injectCustomerMatchesAdapter(CustomerMatchesAdapter instance) {
      CustomerMatchesAdapter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerMatchesAdapter_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      CustomerMatchesAdapter_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    private SalesRepChangeFragment injectSalesRepChangeFragment(SalesRepChangeFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CustomerAddDialog injectCustomerAddDialog(CustomerAddDialog instance) {
      CustomerAddDialog_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CustomerSelectActivity injectCustomerSelectActivity(CustomerSelectActivity instance) {
      CustomerSelectActivity_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    /**
     * Uses the CustomerListFragment injector for its view model factory and permission manager,
     * after the base fragment members.
     */
    private CustomerSelectFragment injectCustomerSelectFragment(CustomerSelectFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CustomerListFragment_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    /**
     * Eleven fields. injectLogin and injectLoginHelper both receive the same memoized LoginHelper,
     * and the SessionManager here is the one the notification services share.
     */
    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      NavigationActivity_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      NavigationActivity_MembersInjector.injectLogin(instance, providesLoginHelperProvider.get());
      NavigationActivity_MembersInjector.injectNetworkRepo(instance, networkRepository());
      NavigationActivity_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
      NavigationActivity_MembersInjector.injectLoginHelper(instance, providesLoginHelperProvider.get());
      NavigationActivity_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      NavigationActivity_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      NavigationActivity_MembersInjector.injectVehicleSourceData(instance, providesVehicleSourceDataProvider.get());
      NavigationActivity_MembersInjector.injectRemoteConfigManager(instance, providesRemoteConfigManagerProvider.get());
      NavigationActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DashboardLeadListFragment injectDashboardLeadListFragment(
        DashboardLeadListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardEmailListFragment injectDashboardEmailListFragment(
        DashboardEmailListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardPhoneListFragment injectDashboardPhoneListFragment(
        DashboardPhoneListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardSoldListFragment injectDashboardSoldListFragment(
        DashboardSoldListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardVisitsListFragment injectDashboardVisitsListFragment(
        DashboardVisitsListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      DashboardVisitsListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DashboardAppointmentListFragment injectDashboardAppointmentListFragment(
        DashboardAppointmentListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardTaskListFragment injectDashboardTaskListFragment(
        DashboardTaskListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    /**
     * Upload workers get a new NetworkRepository, but the DAOs are the component-wide instances
     * from the one database.
     */
    private ImageUploadWorker injectImageUploadWorker(ImageUploadWorker instance) {
      ImageUploadWorker_MembersInjector.injectNetworkRepository(instance, networkRepository());
      ImageUploadWorker_MembersInjector.inject_messageDao(instance, providesMessageDaoProvider.get());
      ImageUploadWorker_MembersInjector.inject_attachmentDao(instance, providesAttachmentDaoProvider.get());
      return instance;
    }

    private MessageUploadWorker injectMessageUploadWorker(MessageUploadWorker instance) {
      MessageUploadWorker_MembersInjector.injectNetworkRepository(instance, networkRepository());
      MessageUploadWorker_MembersInjector.inject_messageDao(instance, providesMessageDaoProvider.get());
      MessageUploadWorker_MembersInjector.inject_attachmentDao(instance, providesAttachmentDaoProvider.get());
      return instance;
    }

    /**
     * Only the message DAO is set here, not the attachment DAO.
     */
    private BearerTokenWorker injectBearerTokenWorker(BearerTokenWorker instance) {
      BearerTokenWorker_MembersInjector.injectNetworkRepo(instance, networkRepository());
      BearerTokenWorker_MembersInjector.inject_messageDao(instance, providesMessageDaoProvider.get());
      return instance;
    }

    private VideoUploadWorker injectVideoUploadWorker(VideoUploadWorker instance) {
      VideoUploadWorker_MembersInjector.injectNetworkRepository(instance, networkRepository());
      VideoUploadWorker_MembersInjector.inject_messageDao(instance, providesMessageDaoProvider.get());
      VideoUploadWorker_MembersInjector.inject_attachmentDao(instance, providesAttachmentDaoProvider.get());
      return instance;
    }

    /**
     * A message object receives just the shared settings.
     */
    private LocalMessage injectLocalMessage(LocalMessage instance) {
      LocalMessage_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      return instance;
    }

    private LeadWorker injectLeadWorker(LeadWorker instance) {
      LeadWorker_MembersInjector.injectNetworkRepository(instance, networkRepository());
      LeadWorker_MembersInjector.injectCacheManager(instance, providesCacheManagerProvider.get());
      return instance;
    }

    /**
     * Requesting both OAuth clients creates them on first use, which also creates the
     * authenticated interceptor and its access token use case if nothing else did.
     */
    private RetrofitServiceBuilder injectRetrofitServiceBuilder(RetrofitServiceBuilder instance) {
      RetrofitServiceBuilder_MembersInjector.injectGsonFactory(instance, provideGsonConverterFactoryProvider.get());
      RetrofitServiceBuilder_MembersInjector.injectHttpClientOAuth(instance, providesOAuthOkHttpClientProvider.get());
      RetrofitServiceBuilder_MembersInjector.injectHttpClientOAuthOnly(instance, providesOAuthOnlyOkHttpClientProvider.get());
      return instance;
    }

    private VinRetrofitAdapter injectVinRetrofitAdapter(VinRetrofitAdapter instance) {
      VinRetrofitAdapter_MembersInjector.injectServerUrlRepo(instance, providesServerUrlRepoProvider.get());
      VinRetrofitAdapter_MembersInjector.injectAuthorizationState(instance, provideAuthStateProvider.get());
      VinRetrofitAdapter_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
      VinRetrofitAdapter_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      VinRetrofitAdapter_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      return instance;
    }

    private TaskUserListFragment injectTaskUserListFragment(TaskUserListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CustomerNoteDetailsFragment injectCustomerNoteDetailsFragment(
        CustomerNoteDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CustomerNotesListFragment injectCustomerNotesListFragment(
        CustomerNotesListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerNotesListFragment_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    private NoteEditFragment injectNoteEditFragment(NoteEditFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      NoteEditFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private SoldDetailsFragment injectSoldDetailsFragment(SoldDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private ShowroomVisitDetailsFragment injectShowroomVisitDetailsFragment(
        ShowroomVisitDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      ShowroomVisitDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerCell injectCustomerCell(CustomerCell instance) {
      CustomerCell_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private TaskDetailFragment injectTaskDetailFragment(TaskDetailFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      TaskDetailFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      TaskDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private LeadsFragment injectLeadsFragment(LeadsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      LeadsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private LeadClaimFragment injectLeadClaimFragment(LeadClaimFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      LeadClaimFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private MemoEditActivity injectMemoEditActivity(MemoEditActivity instance) {
      MemoEditActivity_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private SystemStatusFragment injectSystemStatusFragment(SystemStatusFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      SystemStatusFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Combines a new NetworkRepository with the shared splash repository.
     */
    private OutageCheckWorker injectOutageCheckWorker(OutageCheckWorker instance) {
      OutageCheckWorker_MembersInjector.injectNetworkRepo(instance, networkRepository());
      OutageCheckWorker_MembersInjector.injectSplashRepository(instance, providesSplashReoProvider.get());
      return instance;
    }

    /**
     * Six fields, including a new flag use case and the shared back stack manager and credential
     * storage.
     */
    private CustomerDetailsTabActivity injectCustomerDetailsTabActivity(CustomerDetailsTabActivity instance) {
      CustomerDetailsTabActivity_MembersInjector.injectNetworkRepo(instance, networkRepository());
      CustomerDetailsTabActivity_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      CustomerDetailsTabActivity_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      CustomerDetailsTabActivity_MembersInjector.injectCredentials(instance, providesCredentialStorageProvider.get());
      CustomerDetailsTabActivity_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      CustomerDetailsTabActivity_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    /**
     * Reads the same memoized database that ReleaseLogger and both DAOs use.
     */
    private ReleaseLoggerActivity injectReleaseLoggerActivity(ReleaseLoggerActivity instance) {
      ReleaseLoggerActivity_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      ReleaseLoggerActivity_MembersInjector.injectDatabase(instance, providesVinConnectDatabaseProvider.get());
      ReleaseLoggerActivity_MembersInjector.injectServerUrlRepo(instance, providesServerUrlRepoProvider.get());
      ReleaseLoggerActivity_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private AppointmentDayAdapter injectAppointmentDayAdapter(AppointmentDayAdapter instance) {
      AppointmentDayAdapter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private AppointmentScheduleAdapter injectAppointmentScheduleAdapter(AppointmentScheduleAdapter instance) {
      AppointmentScheduleAdapter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CustomerDetailsInfoFragment injectCustomerDetailsInfoFragment(CustomerDetailsInfoFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerDetailsInfoFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      CustomerDetailsInfoFragment_MembersInjector.injectDlScannerHelper(instance, providesDLScannerHelperProvider.get());
      CustomerDetailsInfoFragment_MembersInjector.injectServerUrlRepo(instance, providesServerUrlRepoProvider.get());
      CustomerDetailsInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private PushNotificationCoordinator injectPushNotificationCoordinator(PushNotificationCoordinator instance) {
      PushNotificationCoordinator_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      return instance;
    }

    private CustomNotificationFactory injectCustomNotificationFactory(CustomNotificationFactory instance) {
      CustomNotificationFactory_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      return instance;
    }

    private InventoryFilterFragment injectInventoryFilterFragment(InventoryFilterFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private UserSettingsActivity injectUserSettingsActivity(UserSettingsActivity instance) {
      UserSettingsActivity_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      UserSettingsActivity_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    private ReleaseLogger injectReleaseLogger(ReleaseLogger instance) {
      ReleaseLogger_MembersInjector.injectDatabase(instance, providesVinConnectDatabaseProvider.get());
      return instance;
    }

    private DLScannerActivity injectDLScannerActivity(DLScannerActivity instance) {
      DLScannerActivity_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      DLScannerActivity_MembersInjector.injectDlScannerHelper(instance, providesDLScannerHelperProvider.get());
      return instance;
    }

    private InventoryVOIFilterFragment injectInventoryVOIFilterFragment(InventoryVOIFilterFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      InventoryVOIFilterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerBuyingSignalsFragment injectCustomerBuyingSignalsFragment(CustomerBuyingSignalsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private BuyingSignalsOnlineActivity injectBuyingSignalsOnlineActivity(BuyingSignalsOnlineActivity instance) {
      BuyingSignalsOnlineActivity_MembersInjector.injectNetworkRepo(instance, networkRepository());
      return instance;
    }

    private AccelerateOnlineActivity injectAccelerateOnlineActivity(AccelerateOnlineActivity instance) {
      AccelerateOnlineActivity_MembersInjector.injectNetworkRepo(instance, networkRepository());
      AccelerateOnlineActivity_MembersInjector.injectServerUrlRepo(instance, providesServerUrlRepoProvider.get());
      AccelerateOnlineActivity_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
      AccelerateOnlineActivity_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      return instance;
    }

    private AppointmentManagerListFragment injectAppointmentManagerListFragment(AppointmentManagerListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CustomerRequestAccessFragment injectCustomerRequestAccessFragment(CustomerRequestAccessFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerRequestAccessFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private AddNoteRequestAccessFragment injectAddNoteRequestAccessFragment(AddNoteRequestAccessFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      AddNoteRequestAccessFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerDetailsAttachmentsFragment injectCustomerDetailsAttachmentsFragment(CustomerDetailsAttachmentsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerDetailsAttachmentsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerDetailsHistoryFragment injectCustomerDetailsHistoryFragment(CustomerDetailsHistoryFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerDetailsHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerDetailsLeadsFragment injectCustomerDetailsLeadsFragment(CustomerDetailsLeadsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerDetailsLeadsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerDetailsTasksFragment injectCustomerDetailsTasksFragment(CustomerDetailsTasksFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerDetailsTasksFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CustomerDetailsVehicleFragment injectCustomerDetailsVehicleFragment(CustomerDetailsVehicleFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerDetailsVehicleFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private LeadDetailHistoryFragment injectLeadDetailHistoryFragment(LeadDetailHistoryFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      LeadDetailHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LeadDetailHistoryFragment_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    private CustomerMatchesFragment injectCustomerMatchesFragment(CustomerMatchesFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerMatchesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

        /**
         * Does nothing: the instance's fields are left as they are. The same holds for the other
         * empty overrides that follow.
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

        /**
         * The CustomerDetailsViewModel and TextDetailsViewModel instances passed here gain
         * nothing. Their dependencies arrive only when the view model map's providers construct
         * them.
         */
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
         * Sets only the view model factory, without the base fragment members that
         * RequestDetailsFragment receives.
         */
        private VinBoxFragment injectVinBoxFragment(VinBoxFragment instance) {
            VinBoxFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private RequestDetailsFragment injectRequestDetailsFragment(RequestDetailsFragment instance) {
            BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
            RequestDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Retry service gets a new NetworkRepository and the shared message and attachment DAOs.
         */
        private RetryService injectRetryService(RetryService instance) {
            RetryService_MembersInjector.injectNetworkRepository(instance, networkRepository());
            RetryService_MembersInjector.injectMessageDao(instance, providesMessageDaoProvider.get());
            RetryService_MembersInjector.injectAttachmentDao(instance, providesAttachmentDaoProvider.get());
            return instance;
        }

        /**
         * Notification services receive six members, including the memoized SessionManager and
         * LoginHelper.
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
         * Uses device(), which calls the NetworkModule method directly, and a freshly built user
         * credential use case.
         */
        private ChannelUpdateIntent injectChannelUpdateIntent(ChannelUpdateIntent instance) {
            ChannelUpdateIntent_MembersInjector.injectNetworkRepository(instance, networkRepository());
            ChannelUpdateIntent_MembersInjector.injectDevice(instance, device());
            ChannelUpdateIntent_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
            ChannelUpdateIntent_MembersInjector.injectUserCredentialsUseCase(instance, getUserCredentialsUseCase());
            return instance;
        }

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
         * The dealer repository here comes from userDealerRepositoryImpl(), not from
         * DealerModule's provider.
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
         * Each use case is built fresh. Every showroom use case gets its own unscoped
         * ShowroomRepository, while the dealer worker is the shared singleton.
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

        private TradeInDetailsViewModel injectTradeInDetailsViewModel(TradeInDetailsViewModel instance) {
            TradeInDetailsViewModel_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
            return instance;
        }

        /**
         * The all-lead-vehicles use case is new, but it reaches the memoized TradeInRepository.
         */
        private LeadVehiclesViewModel injectLeadVehiclesViewModel(LeadVehiclesViewModel instance) {
            LeadVehiclesViewModel_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
            LeadVehiclesViewModel_MembersInjector.injectGetAllLeadVehiclesUseCase(instance, getAllLeadVehiclesUseCase());
            LeadVehiclesViewModel_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
            return instance;
        }
  }

    /**
     * Collects optional module instances; any left unset are created with their no-argument
     * constructors in build().
     */
    public static final class Builder {
        private NetworkModule networkModule;

        private CoreModule coreModule;

        private DealerModule dealerModule;

        private AuthenticationModule authenticationModule;

        private DatabaseModule databaseModule;

        private LeadModule leadModule;

        private CallModule callModule;

        private Builder() {
        }

        public Builder networkModule(NetworkModule networkModule) {
            // checkNotNull throws NullPointerException on null, so a null module fails here rather
            // than at build(). The setters below follow the same rule.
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
            // Still rejects null, even though the value is then discarded.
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
         * Never fails for a missing module, because each null field is replaced by a default
         * first. Calling build() twice on one builder returns two components that share the module
         * objects but not any memoized instances.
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
            // The constructor runs all six initialize steps, so the returned component is fully
            // wired before any inject method can be called.
            return new NetworkComponentImpl(networkModule, coreModule, dealerModule, authenticationModule, databaseModule, leadModule, callModule);
        }
    }
}
