/*
 * Declares a Dagger component. Its generated implementation builds one object graph from the
 * fourteen listed modules and writes dependencies into objects that Dagger does not construct
 * itself. A caller holds a component instance and passes each activity, fragment, service,
 * adapter, worker, view model or model object to the overload matching its type. That overload
 * assigns the object's @Inject fields and calls its @Inject methods from the module bindings.
 * Because the component is @Singleton, each singleton-scoped binding is created once per component
 * instance and shared by every object injected through it. That sharing holds only while callers
 * reuse the same instance.
 */
package com.privivel.vinconnect.net

import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.appointment.AppointmentDayAdapter
import com.privivel.vinconnect.appointment.AppointmentDayListFragment
import com.privivel.vinconnect.appointment.AppointmentDetailsFragment
import com.privivel.vinconnect.appointment.AppointmentListFragment
import com.privivel.vinconnect.appointment.AppointmentManagerListFragment
import com.privivel.vinconnect.appointment.AppointmentScheduleAdapter
import com.privivel.vinconnect.appointment.AppointmentScheduleFragment
import com.privivel.vinconnect.authentication.LoginActivity
import com.privivel.vinconnect.authentication.LoginSSOFragment
import com.privivel.vinconnect.authentication.OutageCheckWorker
import com.privivel.vinconnect.authentication.ServerConfigActivity
import com.privivel.vinconnect.authentication.SystemStatusActivity
import com.privivel.vinconnect.authentication.SystemStatusFragment
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule
import com.privivel.vinconnect.calls.di.CallModule
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.calls.presentation.CallDetailsFragment
import com.privivel.vinconnect.core.CoreModule
import com.privivel.vinconnect.core.DLScannerActivity
import com.privivel.vinconnect.core.DatabaseModule
import com.privivel.vinconnect.core.DebugDLScannerActivity
import com.privivel.vinconnect.core.ThreadExecutors
import com.privivel.vinconnect.core.ViewModelFactoryModule
import com.privivel.vinconnect.core.ViewModelModule
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.list.SelectListItemViewHolder
import com.privivel.vinconnect.core.notifications.receivers.BaseNotificationService
import com.privivel.vinconnect.core.notifications.receivers.OpenAppointmentDetailsService
import com.privivel.vinconnect.core.notifications.receivers.OpenCallDetailsService
import com.privivel.vinconnect.core.notifications.receivers.OpenConversationService
import com.privivel.vinconnect.core.notifications.receivers.OpenCustomerDetailsService
import com.privivel.vinconnect.core.notifications.receivers.OpenLeadDetailsService
import com.privivel.vinconnect.core.notifications.receivers.OpenLeadEmailResponseService
import com.privivel.vinconnect.core.pushnotifications.PushNotificationCoordinator
import com.privivel.vinconnect.customers.CustomerAdapter
import com.privivel.vinconnect.customers.CustomerAddDialog
import com.privivel.vinconnect.customers.CustomerAddSearchActivity
import com.privivel.vinconnect.customers.CustomerEditFragment
import com.privivel.vinconnect.customers.CustomerHistoryFragment
import com.privivel.vinconnect.customers.CustomerListFragment
import com.privivel.vinconnect.customers.CustomerMatchesActivity
import com.privivel.vinconnect.customers.CustomerMatchesAdapter
import com.privivel.vinconnect.customers.CustomerSelectActivity
import com.privivel.vinconnect.customers.CustomerUploadActivity
import com.privivel.vinconnect.customers.MemoEditActivity
import com.privivel.vinconnect.customers.SalesRepChangeFragment
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddFragment
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddPhoneAndEmailFragment
import com.privivel.vinconnect.customers.attachments.AttachmentDetailsFragment
import com.privivel.vinconnect.customers.attachments.AttachmentEditActivity
import com.privivel.vinconnect.customers.attachments.AttachmentEditFragment
import com.privivel.vinconnect.customers.details.AccelerateOnlineActivity
import com.privivel.vinconnect.customers.details.BuyingSignalsOnlineActivity
import com.privivel.vinconnect.customers.details.CustomerBuyingSignalsFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsAttachmentsFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsHistoryFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsInfoFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsLeadsFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.details.CustomerDetailsTasksFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsVehicleFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsViewModel
import com.privivel.vinconnect.customers.details.retail360.validation.DataValidationActivity
import com.privivel.vinconnect.customers.details.retail360.validation.DataValidationViewModel
import com.privivel.vinconnect.customers.di.CustomersModule
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesFragment
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.notes.CustomerNoteDetailsFragment
import com.privivel.vinconnect.customers.notes.CustomerNotesListFragment
import com.privivel.vinconnect.customers.notes.NoteEditFragment
import com.privivel.vinconnect.customers.reconcile.CustomerSelectFragment
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseActivity
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseFragment
import com.privivel.vinconnect.dashboard.DashboardAppointmentListFragment
import com.privivel.vinconnect.dashboard.DashboardEmailListFragment
import com.privivel.vinconnect.dashboard.DashboardLeadListFragment
import com.privivel.vinconnect.dashboard.DashboardManagerFragment
import com.privivel.vinconnect.dashboard.DashboardPhoneListFragment
import com.privivel.vinconnect.dashboard.DashboardSalespersonFragment
import com.privivel.vinconnect.dashboard.DashboardSoldListFragment
import com.privivel.vinconnect.dashboard.DashboardTaskListFragment
import com.privivel.vinconnect.dashboard.DashboardVisitsListFragment
import com.privivel.vinconnect.dashboard.SoldDetailsFragment
import com.privivel.vinconnect.dashboard.showroom.ShowroomVisitActivity
import com.privivel.vinconnect.dashboard.showroom.di.ShowroomModule
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.ShowroomVisitWorker
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel
import com.privivel.vinconnect.dashboard.showroom.view.ShowroomVisitDetailsFragment
import com.privivel.vinconnect.dealer.domain.di.DealerModule
import com.privivel.vinconnect.emails.EmailDetailsFragment
import com.privivel.vinconnect.emails.presentation.EmailComposeFragment
import com.privivel.vinconnect.inventory.InventoryDetailsFragment
import com.privivel.vinconnect.inventory.InventoryFilterAdvancedFragment
import com.privivel.vinconnect.inventory.InventoryFilterFragment
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterFragment
import com.privivel.vinconnect.leads.CustomerAddLeadActivity
import com.privivel.vinconnect.leads.EditBuyersFragment
import com.privivel.vinconnect.leads.EditLeadFragment
import com.privivel.vinconnect.leads.EditLeadVehiclesFragment
import com.privivel.vinconnect.leads.EditTradeInsFragment
import com.privivel.vinconnect.leads.LeadAssignmentFragment
import com.privivel.vinconnect.leads.LeadClaimFragment
import com.privivel.vinconnect.leads.ListItemViewHolder
import com.privivel.vinconnect.leads.TradeInAddFragment
import com.privivel.vinconnect.leads.TradeInDetailsFragment
import com.privivel.vinconnect.leads.TradeInDetailsViewModel
import com.privivel.vinconnect.leads.di.LeadModule
import com.privivel.vinconnect.leads.leaddetail.LeadDetailFragment
import com.privivel.vinconnect.leads.leaddetail.LeadDetailHistoryFragment
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity
import com.privivel.vinconnect.leads.leaddetail.LeadInfoFragment
import com.privivel.vinconnect.leads.leaddetail.LeadVehiclesFragment
import com.privivel.vinconnect.leads.leaddetail.LeadVehiclesViewModel
import com.privivel.vinconnect.leads.leaddetail.LeadWorker
import com.privivel.vinconnect.leads.presentation.LeadAddActivity
import com.privivel.vinconnect.leads.presentation.LeadAddFragment
import com.privivel.vinconnect.leads.presentation.LeadsFragment
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.notification.ChannelUpdateIntent
import com.privivel.vinconnect.notification.CustomNotificationFactory
import com.privivel.vinconnect.notification.LegacyNotificationWorker
import com.privivel.vinconnect.repositories.notifications.NotificationNetworkClient
import com.privivel.vinconnect.repositories.user.UserDeviceNetworkClient
import com.privivel.vinconnect.settings.AppSettingsFragment
import com.privivel.vinconnect.settings.NotificationSettingsFragment
import com.privivel.vinconnect.tasks.TaskEditFragment
import com.privivel.vinconnect.tasks.TaskUserListFragment
import com.privivel.vinconnect.tasks.presentation.TaskDetailFragment
import com.privivel.vinconnect.templates.TemplateSelectFragment
import com.privivel.vinconnect.text.RetryService
import com.privivel.vinconnect.text.SendMessageService
import com.privivel.vinconnect.text.TextDetailFragment
import com.privivel.vinconnect.text.TextDetailsViewModel
import com.privivel.vinconnect.text.di.TextMessageModule
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.upload.BearerTokenWorker
import com.privivel.vinconnect.text.upload.ImageUploadWorker
import com.privivel.vinconnect.text.upload.MessageUploadWorker
import com.privivel.vinconnect.text.upload.VideoUploadWorker
import com.privivel.vinconnect.util.DebugSettingsActivity
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.util.ReleaseLoggerActivity
import com.privivel.vinconnect.util.UserSettingsActivity
import com.privivel.vinconnect.view.CustomerCell
import com.privivel.vinconnect.view.gallery.FullViewPagerActivity
import com.privivel.vinconnect.vinbox.VinBoxFragment
import com.privivel.vinconnect.vinbox.VinBoxModule
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessFragment
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessFragment
import com.privivel.vinconnect.vinbox.requestDetails.RequestDetailsFragment

import dagger.Component

import javax.inject.Singleton

@Component(modules = [ViewModelFactoryModule::class, NetworkModule::class, CoreModule::class, DealerModule::class, AuthenticationModule::class, DatabaseModule::class, ThreadExecutors::class, CustomersModule::class, ShowroomModule::class, TextMessageModule::class, ViewModelModule::class, VinBoxModule::class, LeadModule::class, CallModule::class])
@Singleton
interface NetworkComponent {
    /**
     * Each overload is a members-injection method: it returns nothing, sets the argument's members
     * in place, and must run before those members are first read, because until then they hold no
     * injected value. Overload choice follows the argument's static type.
     */
    fun inject(activity: NavigationActivity)

    // Appointment
    fun inject(appointmentManagerListFragment: AppointmentManagerListFragment)
    /**
     * Dagger keys this overload on the AppointmentDayAdapter type alone. Parameter names play no
     * part in which members get filled, so renaming a parameter never changes injection.
     */
    fun inject(viewHolder: AppointmentDayAdapter)
    fun inject(appointmentDayListFragment: AppointmentDayListFragment)
    fun inject(appointmentDetailsFragment: AppointmentDetailsFragment)
    fun inject(appointmentListFragment: AppointmentListFragment)
    /**
     * An adapter injected here receives the same singleton instances as the fragment that hosts
     * it, provided both are passed to the same component instance.
     */
    fun inject(viewHolder: AppointmentScheduleAdapter)
    fun inject(fragment: AppointmentScheduleFragment)

    // Authentication
    fun inject(activity: LoginActivity)
    fun inject(fragment: LoginSSOFragment)
    /**
     * An object that Dagger does not construct gets its dependencies only through a call like this
     * one. The instance must be handed here after it is created and before it starts any work that
     * reads its injected members.
     */
    fun inject(worker: OutageCheckWorker)
    fun inject(activity: ServerConfigActivity)
    /**
     * The activity and its fragment at the next line have separate overloads. Each must call its
     * own, since injecting one never fills members of the other.
     */
    fun inject(activity: SystemStatusActivity)
    fun inject(fragment : SystemStatusFragment)

    // core calls
    fun inject(fragment: CallDetailsActivity)
    fun inject(fragment : CallDetailsFragment)

    // core
    fun inject(dlScannerActivity: DLScannerActivity)
    /**
     * The debug scanner activity is a distinct type from DLScannerActivity. If it extends that
     * class, only this overload also fills the members declared in the subclass.
     */
    fun inject(settingsActivity: DebugDLScannerActivity)
    fun inject(settings: SharedPreferencesSettings)
    fun inject(viewHolder: SelectListItemViewHolder)
    /**
     * Dagger's members injection for a type also fills members declared in its supertypes. If a
     * service below extends BaseNotificationService, calling that service's own overload injects
     * both levels. Passing the same object through a variable typed BaseNotificationService would
     * fill only the base members.
     */
    fun inject(service: BaseNotificationService)
    fun inject(service: OpenAppointmentDetailsService)
    fun inject(service: OpenCallDetailsService)
    fun inject(service: OpenConversationService)
    fun inject(service: OpenCustomerDetailsService)
    fun inject(service: OpenLeadDetailsService)
    fun inject(service: OpenLeadEmailResponseService)
    /**
     * The coordinator's injected members come from this component. Anything it schedules that
     * reads them has to start after this call.
     */
    fun inject(service: PushNotificationCoordinator)

    // Customers
    fun inject(adapter: CustomerAdapter)
    /**
     * The dialog has no constructor injection here. Its dependencies arrive only when this
     * overload runs on the already-created instance.
     */
    fun inject(dialog: CustomerAddDialog)
    fun inject(customerAddSearchActivity: CustomerAddSearchActivity)
    fun inject(fragment: CustomerEditFragment)
    fun inject(fragment: CustomerHistoryFragment)
    fun inject(fragment: CustomerListFragment)
    fun inject(activity: CustomerMatchesActivity)
    /**
     * Like the other adapters, this one is filled after construction, so binding lookups happen on
     * each inject call rather than when the class is loaded.
     */
    fun inject(adapter: CustomerMatchesAdapter)
    fun inject(activity: CustomerSelectActivity)
    fun inject(activity: CustomerUploadActivity)
    fun inject(activity: MemoEditActivity)
    fun inject(fragment: SalesRepChangeFragment)

    // Customers.addInformation
    fun inject(fragment: CustomerAddActivity)
    fun inject(fragment: CustomerAddFragment)
    /**
     * Fragments in the add-customer flow each have an overload, because injecting the hosting
     * activity does not reach into its fragments.
     */
    fun inject(customerAddPhoneAndEmailFragment: CustomerAddPhoneAndEmailFragment)

    // Customers.Attachments
    fun inject(fragment: AttachmentDetailsFragment)
    fun inject(activity: AttachmentEditActivity)
    /**
     * Attachment screens follow the same pattern: activity and fragment are injected independently
     * from the shared graph.
     */
    fun inject(fragment : AttachmentEditFragment)

    // Customers.Details of customers tab
    fun inject(buyingSignalsActivity: AccelerateOnlineActivity)
    fun inject(buyingSignalsOnlineActivity: BuyingSignalsOnlineActivity)
    fun inject(buyingSignalsFragment: CustomerBuyingSignalsFragment)
    fun inject(customerDetailsAttachmentsFragment: CustomerDetailsAttachmentsFragment)
    fun inject(customerDetailsHistoryFragment: CustomerDetailsHistoryFragment)
    fun inject(fragment: CustomerDetailsInfoFragment)
    fun inject(customerDetailsLeadsFragment: CustomerDetailsLeadsFragment)
    fun inject(activity: CustomerDetailsTabActivity)
    fun inject(customerDetailsTasksFragment: CustomerDetailsTasksFragment)
    fun inject(customerDetailsVehicleFragment: CustomerDetailsVehicleFragment)
    fun inject(viewModel: CustomerDetailsViewModel)
    fun inject(fragment: DataValidationActivity)
    /**
     * The validation activity and its view model are injected separately, so each needs its own
     * call even when one creates the other.
     */
    fun inject(viewModel: DataValidationViewModel)

    // customers matches
    fun inject(customerMatchesFragment: CustomerMatchesFragment)

    // CustomerPhone
    fun inject(customerPhone: CustomerPhone)

    // Customers notes
    fun inject(fragment: CustomerNoteDetailsFragment)
    fun inject(fragment: CustomerNotesListFragment)
    /**
     * Note editing and note listing draw on the same singleton bindings, so state held in a
     * singleton-scoped object is visible to both once each is injected.
     */
    fun inject(fragment: NoteEditFragment)

    // customers reconcile
    fun inject(fragment: CustomerSelectFragment)
    /**
     * This worker sits beside the reconcile screen but is injected on its own. Constructing it
     * does not trigger injection.
     */
    fun inject(worker: CustomerWorker)

    // customers update license
    fun inject(activity: CustomerUpdateLicenseActivity)
    fun inject(fragment: CustomerUpdateLicenseFragment)

    // Dashboard
    fun inject(fragment: DashboardAppointmentListFragment)
    fun inject(fragment: DashboardEmailListFragment)
    fun inject(fragment: DashboardLeadListFragment)
    fun inject(fragment: DashboardManagerFragment)
    fun inject(fragment: DashboardPhoneListFragment)
    /**
     * The manager and salesperson dashboards are separate types, and neither overload fills
     * members that only the other declares.
     */
    fun inject(fragment: DashboardSalespersonFragment)
    fun inject(fragment: DashboardSoldListFragment)
    fun inject(fragment: DashboardTaskListFragment)
    fun inject(fragment: DashboardVisitsListFragment)
    fun inject(fragment: SoldDetailsFragment)

    // Dashboard.Showroom
    fun inject(showroomActivity: ShowroomVisitActivity)
    /**
     * This worker belongs to the showroom use-case package. Dagger's compile-time check covers its
     * injected members against the same module list, including ShowroomModule.
     */
    fun inject(showroomVisitWorker: ShowroomVisitWorker)
    fun inject(showroomVisitConfigViewModel: LegacyShowroomVisitViewModel)
    /**
     * Showroom detail fragment injection is independent of the showroom activity above; each side
     * calls its own overload.
     */
    fun inject(fragment : ShowroomVisitDetailsFragment)

    // email
    fun inject(fragment: EmailDetailsFragment)
    /**
     * The compose fragment is injected separately from the email details fragment, even when one
     * opens the other.
     */
    fun inject(fragment : EmailComposeFragment)

    // inventory
    fun inject(fragment: InventoryDetailsFragment)
    fun inject(fragment: InventoryFilterAdvancedFragment)
    fun inject(fragment: InventoryFilterFragment)
    /**
     * The inventory filter fragments each have an overload. A shared base type, if there is one,
     * would not fill members declared only in these classes.
     */
    fun inject(fragment: InventoryVOIFilterFragment)

    // Lead and Opportunity
    fun inject(activity: CustomerAddLeadActivity)
    fun inject(fragment: EditBuyersFragment)
    fun inject(fragment: EditLeadFragment)
    fun inject(fragment: EditLeadVehiclesFragment)
    fun inject(fragment: EditTradeInsFragment)
    fun inject(fragment: LeadAssignmentFragment)
    fun inject(fragment: LeadClaimFragment)
    /**
     * A view holder injected here receives its members each time this overload runs. A recycled
     * holder keeps whatever was assigned by its last call.
     */
    fun inject(viewHolder: ListItemViewHolder)
    fun inject(fragment: TradeInAddFragment)
    fun inject(fragment: TradeInDetailsFragment)
    /**
     * Trade-in details are split between this view model and the fragment at the line above, and
     * each must be passed here before use.
     */
    fun inject(tradeInDetailsViewModel: TradeInDetailsViewModel)

    // Lead Details
    fun inject(fragment: LeadDetailFragment)
    fun inject(leadDetailsHistoryFragment: LeadDetailHistoryFragment)
    fun inject(activity: LeadDetailsActivity)
    fun inject(fragment: LeadInfoFragment)
    fun inject(fragment: LeadVehiclesFragment)
    /**
     * As with other view models in this component, members are set after construction, not by the
     * constructor.
     */
    fun inject(leadVehiclesViewModel: LeadVehiclesViewModel)
    /**
     * The worker is injected after creation, like the other worker types listed in this component.
     */
    fun inject(worker: LeadWorker)

    // Lead Add
    fun inject(activity: LeadAddActivity)
    /**
     * The add-lead fragment is filled independently of LeadAddActivity at the line above.
     */
    fun inject(fragment : LeadAddFragment)

    // Leads List
    fun inject(fragment: LeadsFragment)
    /**
     * DealerWorker sits in the leads repository package, yet it is injected from the same
     * singleton graph as the screens.
     */
    fun inject(worker: DealerWorker)

    // Network Client
    fun inject(builder: RetrofitServiceBuilder)
    /**
     * RetrofitServiceBuilder and VinRetrofitAdapter live in this package, so they appear without
     * imports. Because they are injected from this graph, the network-facing objects share its
     * singleton bindings with the screens that use them.
     */
    fun inject(vinRetrofitAdapter: VinRetrofitAdapter)

    // Notification
    fun inject(intent: ChannelUpdateIntent)
    fun inject(service: CustomNotificationFactory)
    /**
     * The legacy notification worker and the notification factory above are injected separately;
     * neither call fills the other.
     */
    fun inject(worker: LegacyNotificationWorker)

    // Notification Client
    fun inject(notificationNetworkClient: NotificationNetworkClient)

    // UserDevice Client
    fun inject(client: UserDeviceNetworkClient)

    // Settings
    fun inject(fragment: AppSettingsFragment)
    /**
     * The notification settings fragment is filled independently of AppSettingsFragment.
     */
    fun inject(fragment : NotificationSettingsFragment)

    // Tasks
    fun inject(dialog: TaskEditFragment)
    fun inject(fragment: TaskUserListFragment)
    /**
     * Task detail, task edit and task user list each declare their own overload and must each be
     * injected before reading their members.
     */
    fun inject(fragment : TaskDetailFragment)

    // Templates
    fun inject(fragment: TemplateSelectFragment)

    // Text
    fun inject(receiver: RetryService)
    /**
     * The send service and the retry service above are separate injection targets, so each call
     * supplies only its own type's members.
     */
    fun inject(service: SendMessageService)
    fun inject(fragment: TextDetailFragment)
    /**
     * The text details view model is injected on its own. Creating it from TextDetailFragment does
     * not fill its members.
     */
    fun inject(textDetails: TextDetailsViewModel)
    /**
     * A message model is injected here. Code that builds a LocalMessage and reads its injected
     * members must pass the instance through this overload first, because Dagger never fills
     * instances built any other way on its own.
     */
    fun inject(message: LocalMessage)
    // The two upload workers are declared internal in their package; they are public to Java.
    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun inject(worker: BearerTokenWorker)
    /**
     * A Suppress annotation applies only to the function it precedes. Any other parameter type
     * with narrower visibility than this public interface needs its own annotation.
     */
    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun inject(worker: ImageUploadWorker)
    /**
     * This overload and the next carry no suppression. Their parameter types must therefore be
     * visible at least as widely as this public interface for the file to compile.
     */
    fun inject(worker: MessageUploadWorker)
    fun inject(worker: VideoUploadWorker)

    // Util
    fun inject(settingsActivity: DebugSettingsActivity)
    /**
     * The release logger's members come from this graph. Any logging path that reads them works
     * only after this call has run on that logger instance.
     */
    fun inject(releaseLogger: ReleaseLogger)
    fun inject(activity: ReleaseLoggerActivity)
    /**
     * The user settings activity is injected independently of SharedPreferencesSettings, even
     * though both draw on the same singleton bindings.
     */
    fun inject(activity: UserSettingsActivity)

    // View
    fun inject(cell: CustomerCell)
    /**
     * The gallery pager activity is injected like the other activities, after creation and before
     * its members are read.
     */
    fun inject(activity: FullViewPagerActivity)

    // VinBox
    fun inject(vinboxFragment: VinBoxFragment)
    fun inject(addNotesRequestAccessFragment: AddNoteRequestAccessFragment)
    fun inject(customerRequestAccessFragment: CustomerRequestAccessFragment)
    fun inject(requestDetailsFragment: RequestDetailsFragment)
}
