package com.privivel.vinconnect.net;

import com.privivel.vinconnect.appointment.AppointmentDayAdapter;
import com.privivel.vinconnect.appointment.AppointmentDayAdapter_MembersInjector;
import com.privivel.vinconnect.appointment.AppointmentManagerListFragment;
import com.privivel.vinconnect.appointment.AppointmentScheduleAdapter;
import com.privivel.vinconnect.appointment.AppointmentScheduleAdapter_MembersInjector;
import com.privivel.vinconnect.authentication.OutageCheckWorker;
import com.privivel.vinconnect.authentication.OutageCheckWorker_MembersInjector;
import com.privivel.vinconnect.authentication.SplashRepository;
import com.privivel.vinconnect.authentication.SystemStatusFragment;
import com.privivel.vinconnect.authentication.SystemStatusFragment_MembersInjector;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.DLScannerActivity;
import com.privivel.vinconnect.core.DLScannerActivity_MembersInjector;
import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.pushnotifications.PushNotificationCoordinator;
import com.privivel.vinconnect.core.pushnotifications.PushNotificationCoordinator_MembersInjector;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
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
import com.privivel.vinconnect.customers.details.CustomerDetailsLeadsFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsLeadsFragment_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity;
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsTasksFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsTasksFragment_MembersInjector;
import com.privivel.vinconnect.customers.details.CustomerDetailsVehicleFragment;
import com.privivel.vinconnect.customers.details.CustomerDetailsVehicleFragment_MembersInjector;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesFragment;
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesFragment_MembersInjector;
import com.privivel.vinconnect.inventory.InventoryFilterFragment;
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterFragment;
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterFragment_MembersInjector;
import com.privivel.vinconnect.leads.LeadClaimFragment;
import com.privivel.vinconnect.leads.LeadClaimFragment_MembersInjector;
import com.privivel.vinconnect.leads.leaddetail.LeadDetailHistoryFragment;
import com.privivel.vinconnect.leads.leaddetail.LeadDetailHistoryFragment_MembersInjector;
import com.privivel.vinconnect.leads.presentation.LeadsFragment;
import com.privivel.vinconnect.leads.presentation.LeadsFragment_MembersInjector;
import com.privivel.vinconnect.notification.CustomNotificationFactory;
import com.privivel.vinconnect.notification.CustomNotificationFactory_MembersInjector;
import com.privivel.vinconnect.text.database.VinConnectDatabase;
import com.privivel.vinconnect.util.BackStackManager;
import com.privivel.vinconnect.util.ReleaseLogger;
import com.privivel.vinconnect.util.ReleaseLoggerActivity;
import com.privivel.vinconnect.util.ReleaseLoggerActivity_MembersInjector;
import com.privivel.vinconnect.util.ReleaseLogger_MembersInjector;
import com.privivel.vinconnect.util.UserSettingsActivity;
import com.privivel.vinconnect.util.UserSettingsActivity_MembersInjector;
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessFragment;
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessFragment_MembersInjector;
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessFragment;
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessFragment_MembersInjector;
import dagger.internal.Provider;

/**
 * Holds the NetworkComponent implementation. Every injection path in this file goes through the
 * nested NetworkComponentImpl.
 */
public final class DaggerNetworkComponent {

  /**
   * Implements NetworkComponent by field injection. Each inject method receives an object that was
   * already constructed elsewhere. It assigns that object's dependencies through the matching
   * _MembersInjector helpers and returns the same object. The caller must run the matching method
   * before the object touches any injected field, because nothing here creates or initialises the
   * instance itself.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    /**
     * Each provider is read with get() at the moment of injection and the result is not kept in
     * this class. Whether two injected objects share one instance therefore depends on how that
     * provider was built. All ten provider fields must be assigned before any inject method runs,
     * since get() on a null field throws NullPointerException.
     */
    private Provider<BackStackManager> providesBackStackManagerProvider;
    private Provider<SecureCredentialStorage> providesCredentialStorageProvider;
    private Provider<DLScannerHelper> providesDLScannerHelperProvider;
    private Provider<PermissionManager> providesPermissionManagerProvider;
    private Provider<ReleaseLogger> providesReleaseLoggerProvider;
    private Provider<ServerUrlRepo> providesServerUrlRepoProvider;
    private Provider<SharedPreferencesSettings> providesSettingsProvider;
    private Provider<SplashRepository> providesSplashReoProvider;
    private Provider<VinConnectDatabase> providesVinConnectDatabaseProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private LeadsFragment injectLeadsFragment(LeadsFragment instance) {
      // The two BaseFragment fields are set before the fragment's own fields. This follows
      // Dagger's rule that supertype members are injected before subtype members. Every fragment
      // below that uses BaseFragment_MembersInjector repeats this pair in the same order.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      // networkRepository() is called once per injection rather than read from a stored provider
      // field, so each object receives whatever that call returns at this point.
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

    /**
     * Activities do not go through BaseFragment_MembersInjector, so only the fields the activity
     * declares itself are set. For this activity that is the network repository alone.
     */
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
     * The worker gets both the network repository and the SplashRepository here. The provider
     * field is referenced exactly as it is declared above.
     */
    private OutageCheckWorker injectOutageCheckWorker(OutageCheckWorker instance) {
      OutageCheckWorker_MembersInjector.injectNetworkRepo(instance, networkRepository());
      OutageCheckWorker_MembersInjector.injectSplashRepository(instance, providesSplashReoProvider.get());
      return instance;
    }

    /**
     * This activity takes the widest set of dependencies among the activities.
     * groundControlFlagEnabledUseCase() is obtained by a method call on every injection, in the
     * same way as networkRepository().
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
     * The ReleaseLogger and the VinConnectDatabase come from two separate providers, so the
     * activity holds its own database reference next to the logger's.
     */
    private ReleaseLoggerActivity injectReleaseLoggerActivity(ReleaseLoggerActivity instance) {
      ReleaseLoggerActivity_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      ReleaseLoggerActivity_MembersInjector.injectDatabase(instance, providesVinConnectDatabaseProvider.get());
      ReleaseLoggerActivity_MembersInjector.injectServerUrlRepo(instance, providesServerUrlRepoProvider.get());
      ReleaseLoggerActivity_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    /**
     * Adapters are injected the same way as screens. Each adapter the caller creates needs its own
     * call, since this method only fills fields on the instance it is given.
     */
    private AppointmentDayAdapter injectAppointmentDayAdapter(AppointmentDayAdapter instance) {
      AppointmentDayAdapter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private AppointmentScheduleAdapter injectAppointmentScheduleAdapter(AppointmentScheduleAdapter instance) {
      AppointmentScheduleAdapter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    /**
     * This fragment takes the most fields of any fragment here. The DLScannerHelper comes from the
     * same provider that DLScannerActivity uses.
     */
    private CustomerDetailsInfoFragment injectCustomerDetailsInfoFragment(CustomerDetailsInfoFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerDetailsInfoFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      CustomerDetailsInfoFragment_MembersInjector.injectDlScannerHelper(instance, providesDLScannerHelperProvider.get());
      CustomerDetailsInfoFragment_MembersInjector.injectServerUrlRepo(instance, providesServerUrlRepoProvider.get());
      CustomerDetailsInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * PushNotificationCoordinator, CustomNotificationFactory, DLScannerActivity and
     * ReleaseLoggerActivity all take their ReleaseLogger from providesReleaseLoggerProvider.
     */
    private PushNotificationCoordinator injectPushNotificationCoordinator(PushNotificationCoordinator instance) {
      PushNotificationCoordinator_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      return instance;
    }

    private CustomNotificationFactory injectCustomNotificationFactory(CustomNotificationFactory instance) {
      CustomNotificationFactory_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      return instance;
    }

    /**
     * Only the base-fragment pair is set. Unlike InventoryVOIFilterFragment, this fragment
     * receives no ViewModelFactory.
     */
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

    /**
     * Sets the logger's database field on a ReleaseLogger the caller already holds. The
     * ReleaseLogger that other classes receive comes from providesReleaseLoggerProvider, not from
     * this method.
     */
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

    /**
     * Only the base-fragment pair is set, with no ViewModelFactory, as for InventoryFilterFragment
     * and AppointmentManagerListFragment.
     */
    private CustomerBuyingSignalsFragment injectCustomerBuyingSignalsFragment(CustomerBuyingSignalsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private BuyingSignalsOnlineActivity injectBuyingSignalsOnlineActivity(BuyingSignalsOnlineActivity instance) {
      BuyingSignalsOnlineActivity_MembersInjector.injectNetworkRepo(instance, networkRepository());
      return instance;
    }

    /**
     * Of the activities in this class, only this one and CustomerDetailsTabActivity receive
     * SecureCredentialStorage.
     */
    private AccelerateOnlineActivity injectAccelerateOnlineActivity(AccelerateOnlineActivity instance) {
      AccelerateOnlineActivity_MembersInjector.injectNetworkRepo(instance, networkRepository());
      AccelerateOnlineActivity_MembersInjector.injectServerUrlRepo(instance, providesServerUrlRepoProvider.get());
      AccelerateOnlineActivity_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
      AccelerateOnlineActivity_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      return instance;
    }

    /**
     * Only the base-fragment pair is set. This fragment receives no ViewModelFactory.
     */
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

    /**
     * This is the only fragment that also receives groundControlFlagEnabledUseCase();
     * CustomerDetailsTabActivity is the only other class that does. The use case is set last,
     * after the ViewModelFactory.
     */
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
  }
}
