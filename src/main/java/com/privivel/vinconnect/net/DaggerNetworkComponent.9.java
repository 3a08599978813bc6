package com.privivel.vinconnect.net;
import com.google.gson.Gson;
import com.privivel.vinconnect.appointment.AppointmentDayListFragment;
import com.privivel.vinconnect.appointment.AppointmentListFragment;
import com.privivel.vinconnect.appointment.AppointmentScheduleFragment;
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity;
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity_MembersInjector;
import com.privivel.vinconnect.calls.presentation.CallDetailsFragment;
import com.privivel.vinconnect.calls.presentation.CallDetailsFragment_MembersInjector;
import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.customers.CustomerAdapter;
import com.privivel.vinconnect.customers.CustomerAdapter_MembersInjector;
import com.privivel.vinconnect.customers.CustomerEditFragment;
import com.privivel.vinconnect.customers.CustomerEditFragment_MembersInjector;
import com.privivel.vinconnect.customers.CustomerHistoryFragment;
import com.privivel.vinconnect.customers.CustomerListFragment;
import com.privivel.vinconnect.customers.CustomerListFragment_MembersInjector;
import com.privivel.vinconnect.customers.CustomerUploadActivity;
import com.privivel.vinconnect.customers.CustomerUploadActivity_MembersInjector;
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
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;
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
import com.privivel.vinconnect.util.BackStackManager;
import com.privivel.vinconnect.util.ReleaseLogger;
import dagger.internal.Provider;

/**
 * Builds the object graph for the network component. Every inject method takes an instance that
 * has already been constructed, fills its injectable members, and returns that same object so
 * callers can chain the call.
 */
public final class DaggerNetworkComponent {
  /**
   * Each Provider field supplies one dependency type. Whether two injected objects share an
   * instance is decided by the binding behind that provider, not by this class, because every use
   * here goes through get().
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    /**
     * These fields are read on every injection and never null-checked. They must be assigned
     * before any inject method runs, or the first get() throws a NullPointerException.
     */
    private Provider<DLScannerHelper> providesDLScannerHelperProvider;

    private Provider<UpdateLeadCoBuyerUseCase> providesUpdateLeadCoBuyerUseCaseProvider;

    private Provider<VehicleSourceData> providesVehicleSourceDataProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<LruBitmapCache> provideImageCacheProvider;

    private Provider<PermissionManager> providesPermissionManagerProvider;

    private Provider<SharedPreferencesSettings> providesSettingsProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<ReleaseLogger> providesReleaseLoggerProvider;

    private Provider<BackStackManager> providesBackStackManagerProvider;

    /**
     * LeadDetailFragment declares no members of its own. It only receives the settings and network
     * repository that every BaseFragment gets.
     */
    private LeadDetailFragment injectLeadDetailFragment(LeadDetailFragment instance) {
      // Inherited members are set first through BaseFragment_MembersInjector, then the class's own
      // members follow. Every fragment below keeps this order, so the supertype fields are in
      // place whenever the subclass fields are written.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      // networkRepository() is a method call, not a provider field. Each injection takes whatever
      // that method returns at the moment of the call.
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    /**
     * This activity is not a BaseFragment. The back stack manager is its only injected member, so
     * it has no settings or network repository from this component.
     */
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
     * The call-tracking phone number use case comes from a method call rather than a stored
     * provider, like networkRepository(). All other members come from provider fields.
     */
    private CallDetailsFragment injectCallDetailsFragment(CallDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CallDetailsFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      // This runs after the back stack manager. Both are plain field writes on the fragment, so
      // neither depends on the other.
      CallDetailsFragment_MembersInjector.injectGetCallTrackingPhoneNumberUseCase(instance, getCallTrackingPhoneNumberUseCase());
      return instance;
    }

    /**
     * This fragment has the widest set of members among the fragments: base settings and
     * repository, plus the back stack manager, release logger and view model factory.
     */
    private TextDetailFragment injectTextDetailFragment(TextDetailFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      TextDetailFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      TextDetailFragment_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      TextDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The permission manager is injected here and into CustomerAdapter. A change to how
     * permissions are supplied affects both.
     */
    private CustomerListFragment injectCustomerListFragment(CustomerListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CustomerListFragment_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    /**
     * Filtering reads the vehicle source data. The same provider also serves LeadAddFragment and
     * TaskEditFragment.
     */
    private InventoryFilterAdvancedFragment injectInventoryFilterAdvancedFragment(
        InventoryFilterAdvancedFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      InventoryFilterAdvancedFragment_MembersInjector.injectVehicleSourceData(instance, providesVehicleSourceDataProvider.get());
      return instance;
    }

    /**
     * Of the fragments, only CustomerAddFragment and CustomerEditFragment receive the DL scanner
     * helper. The upload activities get it through their own injector.
     */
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
     * CustomerAddLeadActivity is filled through CustomerUploadActivity_MembersInjector, so it
     * receives exactly the four members that injectCustomerUploadActivity sets. Any member added
     * to or removed from that injector has to change in both methods, or the two activities will
     * drift apart.
     */
    private CustomerAddLeadActivity injectCustomerAddLeadActivity(
        CustomerAddLeadActivity instance) {
      CustomerUploadActivity_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerUploadActivity_MembersInjector.injectDlScannerHelper(instance, providesDLScannerHelperProvider.get());
      CustomerUploadActivity_MembersInjector.injectAddCoBuyerUseCase(instance, providesUpdateLeadCoBuyerUseCaseProvider.get());
      // groundControlFlagEnabledUseCase() is invoked once per injection. The attachment fragments
      // call it the same way.
      CustomerUploadActivity_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    /**
     * Only AttachmentDetailsFragment receives the image cache. It also reads the ground control
     * flag use case, like AttachmentEditFragment.
     */
    private AttachmentDetailsFragment injectAttachmentDetailsFragment(
        AttachmentDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      AttachmentDetailsFragment_MembersInjector.injectImageCache(instance, provideImageCacheProvider.get());
      AttachmentDetailsFragment_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    /**
     * This fragment gets the flag use case but no image cache, unlike AttachmentDetailsFragment.
     */
    private AttachmentEditFragment injectAttachmentEditFragment(AttachmentEditFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      AttachmentEditFragment_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    /**
     * Several appointment, history and lead fragments receive only the two BaseFragment members.
     * Adding a member to one of them means adding a line to its own method only.
     */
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

    /**
     * CallDetailsActivity gets settings through its own injector, not
     * BaseFragment_MembersInjector. It receives no network repository.
     */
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

    /**
     * The compose fragment needs both navigation, through the back stack manager, and a view model
     * factory. The detail fragment at injectEmailDetailsFragment gets only the back stack manager.
     */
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

    /**
     * Keep this sequence in step with injectCustomerAddLeadActivity, which makes the same four
     * calls against the same injector.
     */
    private CustomerUploadActivity injectCustomerUploadActivity(CustomerUploadActivity instance) {
      CustomerUploadActivity_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerUploadActivity_MembersInjector.injectDlScannerHelper(instance, providesDLScannerHelperProvider.get());
      CustomerUploadActivity_MembersInjector.injectAddCoBuyerUseCase(instance, providesUpdateLeadCoBuyerUseCaseProvider.get());
      CustomerUploadActivity_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    /**
     * Gson is injected only into TemplateSelectFragment among the members shown here.
     */
    private TemplateSelectFragment injectTemplateSelectFragment(TemplateSelectFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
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

    /**
     * CustomerAdapter is not a fragment, so it has its own injector for settings and the network
     * repository instead of BaseFragment_MembersInjector. It also receives the permission manager,
     * as CustomerListFragment does.
     */
    private CustomerAdapter injectCustomerAdapter(CustomerAdapter instance) {
      CustomerAdapter_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      CustomerAdapter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerAdapter_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    /**
     * Same shape as the other lead-editing fragments: base members plus a view model factory.
     */
    private EditLeadVehiclesFragment injectEditLeadVehiclesFragment(
        EditLeadVehiclesFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      EditLeadVehiclesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
