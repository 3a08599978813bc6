package com.privivel.vinconnect.net;
import com.privivel.vinconnect.NavigationActivity;
import com.privivel.vinconnect.NavigationActivity_MembersInjector;
import com.privivel.vinconnect.authentication.domain.SessionManager;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.customers.CustomerAddDialog;
import com.privivel.vinconnect.customers.CustomerAddDialog_MembersInjector;
import com.privivel.vinconnect.customers.CustomerListFragment_MembersInjector;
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
import com.privivel.vinconnect.net.data.CacheManager;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.tasks.TaskUserListFragment;
import com.privivel.vinconnect.tasks.presentation.TaskDetailFragment;
import com.privivel.vinconnect.tasks.presentation.TaskDetailFragment_MembersInjector;
import com.privivel.vinconnect.text.database.AttachmentDao;
import com.privivel.vinconnect.text.database.MessageDao;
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
import com.privivel.vinconnect.util.BackStackManager;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;
import com.privivel.vinconnect.view.CustomerCell;
import com.privivel.vinconnect.view.CustomerCell_MembersInjector;
import dagger.internal.Provider;

import net.openid.appauth.AuthState;
import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerNetworkComponent {
  /**
   * Each field supplies one dependency, and get() is called anew for every member set. The inject
   * methods write into the instance they are given and return that same instance, so callers may
   * chain or ignore the result.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    private Provider<SharedPreferencesSettings> providesSettingsProvider;

    private Provider<LoginHelper> providesLoginHelperProvider;

    private Provider<CacheManager> providesCacheManagerProvider;

    private Provider<ServerUrlRepo> providesServerUrlRepoProvider;

    private Provider<AuthState> provideAuthStateProvider;

    private Provider<SecureCredentialStorage> providesCredentialStorageProvider;

    private Provider<MessageDao> providesMessageDaoProvider;

    private Provider<AttachmentDao> providesAttachmentDaoProvider;

    private Provider<OkHttpClient> providesOAuthOkHttpClientProvider;

    private Provider<OkHttpClient> providesOAuthOnlyOkHttpClientProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    private Provider<PermissionManager> providesPermissionManagerProvider;

    private Provider<VehicleSourceData> providesVehicleSourceDataProvider;

    private Provider<ReleaseLogger> providesReleaseLoggerProvider;

    private Provider<SessionManager> providesSessionManagerProvider;

    private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

    private Provider<BackStackManager> providesBackStackManagerProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private EditTradeInsFragment injectEditTradeInsFragment(EditTradeInsFragment instance) {
      // Supertype members are set before the subclass's own members. Any subclass member that
      // reads settings or the network repository when it is set therefore finds them already in
      // place.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      // networkRepository() is called once for each member that needs it, so each injected object
      // gets whatever that call returns at that moment.
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      // The view-model factory is this fragment's only member beyond the two base members.
      EditTradeInsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DashboardManagerFragment injectDashboardManagerFragment(
        DashboardManagerFragment instance) {
      // Only the two base members are set; this fragment receives nothing else from here.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardSalespersonFragment injectDashboardSalespersonFragment(
        DashboardSalespersonFragment instance) {
      // Only the two base members are set; this fragment receives nothing else from here.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private TradeInDetailsFragment injectTradeInDetailsFragment(TradeInDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      // The view-model factory is the one extra member set after the base members.
      TradeInDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Not a fragment: the BaseFragment injector is not used. Here the network repository is set
     * before settings, which is the reverse of the fragment order.
     */
    private CustomerMatchesAdapter injectCustomerMatchesAdapter(CustomerMatchesAdapter instance) {
      CustomerMatchesAdapter_MembersInjector.injectNetworkRepository(instance, networkRepository());
      CustomerMatchesAdapter_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      CustomerMatchesAdapter_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    private SalesRepChangeFragment injectSalesRepChangeFragment(SalesRepChangeFragment instance) {
      // Only the two base members are set for this fragment.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    /**
     * This dialog gets only the network repository and receives no settings from here.
     */
    private CustomerAddDialog injectCustomerAddDialog(CustomerAddDialog instance) {
      CustomerAddDialog_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    /**
     * This activity gets only the network repository, and nothing else is set here.
     */
    private CustomerSelectActivity injectCustomerSelectActivity(CustomerSelectActivity instance) {
      CustomerSelectActivity_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CustomerSelectFragment injectCustomerSelectFragment(CustomerSelectFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      // This fragment's view-model factory and permission manager are set through
      // CustomerListFragment's injector, after the two BaseFragment members.
      CustomerListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CustomerListFragment_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      NavigationActivity_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      // The login helper is fetched twice, once for injectLogin and once for injectLoginHelper.
      // Each get() is a separate call, so the two members hold the same object only if this
      // provider hands back a shared instance.
      NavigationActivity_MembersInjector.injectLogin(instance, providesLoginHelperProvider.get());
      NavigationActivity_MembersInjector.injectNetworkRepo(instance, networkRepository());
      NavigationActivity_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
      NavigationActivity_MembersInjector.injectLoginHelper(instance, providesLoginHelperProvider.get());
      NavigationActivity_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      NavigationActivity_MembersInjector.injectReleaseLogger(instance, providesReleaseLoggerProvider.get());
      NavigationActivity_MembersInjector.injectVehicleSourceData(instance, providesVehicleSourceDataProvider.get());
      NavigationActivity_MembersInjector.injectRemoteConfigManager(instance, providesRemoteConfigManagerProvider.get());
      NavigationActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      // The view-model factory is set last, after the other ten members.
      NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DashboardLeadListFragment injectDashboardLeadListFragment(
        DashboardLeadListFragment instance) {
      // Only the two base members are set for this dashboard list.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardEmailListFragment injectDashboardEmailListFragment(
        DashboardEmailListFragment instance) {
      // Only the two base members are set for this dashboard list.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardPhoneListFragment injectDashboardPhoneListFragment(
        DashboardPhoneListFragment instance) {
      // Only the two base members are set for this dashboard list.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardSoldListFragment injectDashboardSoldListFragment(
        DashboardSoldListFragment instance) {
      // Only the two base members are set for this dashboard list.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardVisitsListFragment injectDashboardVisitsListFragment(
        DashboardVisitsListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      // Of the dashboard lists, only this one also gets a view-model factory.
      DashboardVisitsListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DashboardAppointmentListFragment injectDashboardAppointmentListFragment(
        DashboardAppointmentListFragment instance) {
      // Only the two base members are set for this dashboard list.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private DashboardTaskListFragment injectDashboardTaskListFragment(
        DashboardTaskListFragment instance) {
      // Only the two base members are set for this dashboard list.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private ImageUploadWorker injectImageUploadWorker(ImageUploadWorker instance) {
      ImageUploadWorker_MembersInjector.injectNetworkRepository(instance, networkRepository());
      // All three upload workers take the network repository first and then both DAOs. Only this
      // block connects the workers to the message and attachment tables.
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
     * Unlike the other upload workers, this one receives only the network repository and the
     * message DAO. Its attachment DAO, if it has one, is never set here.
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
     * This message model receives only settings; no network or DAO member is set.
     */
    private LocalMessage injectLocalMessage(LocalMessage instance) {
      LocalMessage_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      return instance;
    }

    /**
     * This worker gets the cache manager alongside the network repository.
     */
    private LeadWorker injectLeadWorker(LeadWorker instance) {
      LeadWorker_MembersInjector.injectNetworkRepository(instance, networkRepository());
      LeadWorker_MembersInjector.injectCacheManager(instance, providesCacheManagerProvider.get());
      return instance;
    }

    private RetrofitServiceBuilder injectRetrofitServiceBuilder(RetrofitServiceBuilder instance) {
      RetrofitServiceBuilder_MembersInjector.injectGsonFactory(instance, provideGsonConverterFactoryProvider.get());
      // Both clients have the same type, Provider<OkHttpClient>, so swapping these two providers
      // still compiles. The OAuth client must go to injectHttpClientOAuth and the OAuth-only
      // client to injectHttpClientOAuthOnly, or requests are sent through the wrong client.
      RetrofitServiceBuilder_MembersInjector.injectHttpClientOAuth(instance, providesOAuthOkHttpClientProvider.get());
      RetrofitServiceBuilder_MembersInjector.injectHttpClientOAuthOnly(instance, providesOAuthOnlyOkHttpClientProvider.get());
      return instance;
    }

    private VinRetrofitAdapter injectVinRetrofitAdapter(VinRetrofitAdapter instance) {
      // This adapter gets the server URL, auth state, stored credentials, permissions and
      // settings, but it is not given the network repository.
      VinRetrofitAdapter_MembersInjector.injectServerUrlRepo(instance, providesServerUrlRepoProvider.get());
      VinRetrofitAdapter_MembersInjector.injectAuthorizationState(instance, provideAuthStateProvider.get());
      VinRetrofitAdapter_MembersInjector.injectSecureCredentialStorage(instance, providesCredentialStorageProvider.get());
      VinRetrofitAdapter_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      VinRetrofitAdapter_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      return instance;
    }

    private TaskUserListFragment injectTaskUserListFragment(TaskUserListFragment instance) {
      // Only the two base members are set for this fragment.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CustomerNoteDetailsFragment injectCustomerNoteDetailsFragment(
        CustomerNoteDetailsFragment instance) {
      // Only the two base members are set for this fragment.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private CustomerNotesListFragment injectCustomerNotesListFragment(
        CustomerNotesListFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      // The flag use case comes from a method call made at injection time, not from a provider
      // field.
      CustomerNotesListFragment_MembersInjector.injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCase());
      return instance;
    }

    private NoteEditFragment injectNoteEditFragment(NoteEditFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      // The view-model factory is set after the base members.
      NoteEditFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private SoldDetailsFragment injectSoldDetailsFragment(SoldDetailsFragment instance) {
      // Only the two base members are set for this fragment.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private ShowroomVisitDetailsFragment injectShowroomVisitDetailsFragment(
        ShowroomVisitDetailsFragment instance) {
      // Only the two base members are set for this fragment.
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    /**
     * This view gets only the network repository and has no settings or factory set here.
     */
    private CustomerCell injectCustomerCell(CustomerCell instance) {
      CustomerCell_MembersInjector.injectNetworkRepository(instance, networkRepository());
      return instance;
    }

    private TaskDetailFragment injectTaskDetailFragment(TaskDetailFragment instance) {
      BaseFragment_MembersInjector.injectSettings(instance, providesSettingsProvider.get());
      BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepository());
      // The back stack manager is set before the view-model factory, after the base members.
      TaskDetailFragment_MembersInjector.injectBackStackManager(instance, providesBackStackManagerProvider.get());
      TaskDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
