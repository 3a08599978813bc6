package com.privivel.vinconnect.net;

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

/**
 * Entry point for obtaining a NetworkComponent. The class is final and its constructor is private,
 * so the static builder() and create() methods are the only way to get a component from it.
 */
public final class DaggerNetworkComponent {
  /**
   * Private so that no instance of the outer class exists; it only holds static factory methods
   * and the nested implementation.
   */
  private DaggerNetworkComponent() {
  }

  /**
   * Each call returns a new Builder, so settings made on one Builder never leak into a component
   * built from another.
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
    // Same as builder().build() with nothing set on the Builder. Every call starts from a fresh
    // Builder, so two calls do not share a Builder or anything set on it.
    return new Builder().build();
  }

  /**
   * The concrete component, visible only through the NetworkComponent interface because the class
   * is private. Every field below is a non-final provider with no initializer, so each one is null
   * until it is assigned. Any read that happens before assignment fails with a
   * NullPointerException. Assignments between fields must keep an order in which a provider is set
   * before another provider that reads it.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    /**
     * Each field holds a Provider rather than the object itself. The object is obtained only when
     * get() is called on the provider, not when the field is assigned.
     */
    private Provider<MessageDao> providesMessageDaoProvider;

    private Provider<GetCustomerLeadsUseCase> providesGetCustomerLeadsUseCaseProvider;

    /**
     * What this field supplies is decided by its type, GetLeadSourcesUseCase, and not by its name.
     * Look it up by type when wiring or replacing it.
     */
    private Provider<GetLeadSourcesUseCase> providesGetLeadResourcesUseCaseProvider;

    /**
     * Supplies CreateLeadUseCase. The type, not the "Get" in the field name, describes what it
     * provides.
     */
    private Provider<CreateLeadUseCase> providesGetCreateLeadUseCaseProvider;

    private Provider<GetLeadTypesUseCase> providesLeadTypesUseCaseProvider;

    private Provider<GetCustomerLeadBatchListUseCase> providesGetCustomerLeadBatchUseCaseProvider;

    private Provider<GetLegacyCustomerDetailsUseCase> providesGetCustomerDetailsUseCaseProvider;

    private Provider<AddLeadViewModel> addLeadViewModelProvider;

    private Provider<RetrofitClientFactory> providesRetrofitClientFactoryProvider;

    private Provider<ServerUrlRepo> providesServerUrlRepoProvider;

    private Provider<EncryptedSharedPreferences> providesEncryptedPreferencesProvider;

    private Provider<SecureCredentialStorage> providesCredentialStorageProvider;

    private Provider<NetworkRepository> networkRepositoryProvider;

    private Provider<AddNoteViewModel> addNoteViewModelProvider;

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
     * One of two OkHttpClient providers in this class; the other is
     * providesOAuthOkHttpClientProvider. Both have the same type, so only the field name tells
     * them apart. Swapping the two compiles without error but changes which client a consumer
     * receives.
     */
    private Provider<OkHttpClient> providesOAuthOnlyOkHttpClientProvider;

    private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

    private Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

    private Provider<AuthState> provideAuthStateProvider;

    /**
     * The only Interceptor provider declared in this component. Any consumer that needs an
     * Interceptor from here is served by this field.
     */
    private Provider<Interceptor> providesAuthenticatedInterceptorProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * Second OkHttpClient provider, of the same type as providesOAuthOnlyOkHttpClientProvider.
     * Keep each consumer wired to the client it expects, because the compiler cannot catch a
     * mix-up between them.
     */
    private Provider<OkHttpClient> providesOAuthOkHttpClientProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    private Provider<LruBitmapCache> provideImageCacheProvider;

    private Provider<LeadOrchestrationService> provideLeadOrchestrationServiceProvider;

    private Provider<LeadRemoteDataSource> providesLeadRemoteDataSourceProvider;

    /**
     * Supplies GetManagerAdminLeadUseCase. The field name does not match the type, so go by the
     * type.
     */
    private Provider<GetManagerAdminLeadUseCase> providesGetNoSalesSalesAssignmentsProvider;

    /**
     * Supplies GetUserLeadCollection. The field name does not match the type, so go by the type.
     */
    private Provider<GetUserLeadCollection> providesGetSalesSalesAssignmentsProvider;

    private Provider<LeadRepository> providesLeadRepositoryProvider;

    private Provider<GetLeadsUseCase> getLeadsUseCaseProvider;

    private Provider<TradeInRepository> provideTradeInRepositoryProvider;

    private Provider<GetAllLeadVehiclesUseCase> getAllLeadVehiclesUseCaseProvider;

    private Provider<CreateLeadTradeInUseCase> createLeadTradeInUseCaseProvider;

    private Provider<SaveVehicleOfInterestUseCase> providesSaveVehicleOfInterestUseCaseProvider;

    private Provider<ManageOverrideAssignation> manageOverrideAssignationProvider;

    /**
     * The Context provider. It is declared late in the list, but field order has no effect; only
     * the order of assignment matters.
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

    private Provider<CredentialRepository> providesCredentialRepositoryProvider;

    private Provider<AuthenticationRemoteDataSource> providesAuthenticationDataSourceProvider;

    private Provider<LoginToAppUseCase> providesLoginUseCaseProvider;

    private Provider<LogoutUseCase> providesLogoutUseCaseProvider;

    private Provider<GetUserCredentialsUseCase> providesGetUserCredentialUseCaseProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LeadsViewModel> leadsViewModelProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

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
     * Declared as a raw Provider with no type argument. Its get() therefore returns Object, and
     * any cast on the result is unchecked until run time. A wrong element type here shows up as a
     * ClassCastException at the point of use, not as a compile error.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Declared after the raw map provider. Its position in the declarations does not decide
     * whether it has been assigned before the map's contents are read.
     */
    private Provider<InventoryDetailsViewModel> inventoryDetailsViewModelProvider;

    private Provider<InventoryVOIFilterViewmodel> inventoryVOIFilterViewmodelProvider;

    private Provider<LeadInfoViewModel> leadInfoViewModelProvider;
  }

}
