/*
 * Builds the Dagger multibound map from ViewModel classes to injectable ViewModels. None of the
 * twenty abstract methods is ever called. Dagger reads their @Binds, @IntoMap and @ViewModelKey
 * annotations at compile time and adds one entry for each, keyed by the class named in
 * @ViewModelKey, and builds the value through that parameter type's own binding. A view model left
 * out here is absent from the map. Two entries with the same key stop the Dagger build with a
 * duplicate key error.
 */
package com.privivel.vinconnect.core

import androidx.lifecycle.ViewModel
import com.privivel.vinconnect.authentication.LoginViewModel
import com.privivel.vinconnect.core.di.ViewModelKey
import com.privivel.vinconnect.customers.details.CustomerDetailsViewModel
import com.privivel.vinconnect.customers.notes.viewmodels.AddNoteViewModel
import com.privivel.vinconnect.customers.reconcile.CoBuyerViewModel
import com.privivel.vinconnect.dashboard.DashboardVisitsListViewModel
import com.privivel.vinconnect.dashboard.viewmodel.SharedDashboardViewModel
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel
import com.privivel.vinconnect.inventory.InventoryDetailsViewModel
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterViewmodel
import com.privivel.vinconnect.leads.ClaimLeadViewModel
import com.privivel.vinconnect.leads.LeadAssignmentViewModel
import com.privivel.vinconnect.leads.TradeInAddViewModel
import com.privivel.vinconnect.leads.leaddetail.LeadInfoViewModel
import com.privivel.vinconnect.leads.presentation.AddLeadViewModel
import com.privivel.vinconnect.leads.presentation.EditBuyerViewModel
import com.privivel.vinconnect.leads.presentation.EditLeadVehicleViewModel
import com.privivel.vinconnect.leads.presentation.EditTradeInsViewModel
import com.privivel.vinconnect.leads.presentation.LeadsViewModel
import com.privivel.vinconnect.tasks.presentation.TaskDetailViewModel
import com.privivel.vinconnect.text.TextDetailsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun loginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LeadsViewModel::class)
    internal abstract fun leadsViewModel(viewModel: LeadsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LeadInfoViewModel::class)
    internal abstract fun leadInfoViewModel(viewModel: LeadInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TextDetailsViewModel::class)
    internal abstract fun textDetailsViewModel(viewModel: TextDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TaskDetailViewModel::class)
    internal abstract fun taskDetailViewModel(viewModel: TaskDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmailComposeViewModel::class)
    internal abstract fun emailComposeViewModel(viewModel: EmailComposeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditLeadVehicleViewModel::class)
    internal abstract fun editLeadVehicleViewModel(viewModel: EditLeadVehicleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditTradeInsViewModel::class)
    internal abstract fun editTradeInsViewModel(viewModel: EditTradeInsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditBuyerViewModel::class)
    internal abstract fun editBuyerViewModel(viewModel: EditBuyerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddNoteViewModel::class)
    internal abstract fun addNoteViewModel(viewModel: AddNoteViewModel): ViewModel

    /**
     * Only the key matters for lookup, so the method name addTradeInViewModel not matching
     * TradeInAddViewModel has no effect.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TradeInAddViewModel::class)
    internal abstract fun addTradeInViewModel(viewModel: TradeInAddViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddLeadViewModel::class)
    internal abstract fun addLeadViewModel(viewModel: AddLeadViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ClaimLeadViewModel::class)
    internal abstract fun claimLeadViewModel(viewModel: ClaimLeadViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LeadAssignmentViewModel::class)
    internal abstract fun leadAssignmentViewModel(viewModel: LeadAssignmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CustomerDetailsViewModel::class)
    internal abstract fun customerDetailsViewModel(viewModel: CustomerDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DashboardVisitsListViewModel::class)
    internal abstract fun dashboardVisitsListViewModel(viewModel: DashboardVisitsListViewModel): ViewModel

    /**
     * The parameter name selectViewModel likewise plays no part in the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CoBuyerViewModel::class)
    internal abstract fun coBuyerViewModel(selectViewModel: CoBuyerViewModel): ViewModel

    /**
     * This binding alone does not share an instance between screens; which instance a caller gets
     * depends on the ViewModelStoreOwner it asks through.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SharedDashboardViewModel::class)
    internal abstract fun sharedDashboardViewModel(viewModel: SharedDashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InventoryDetailsViewModel::class)
    internal abstract fun inventoryDetailsViewModel(viewModel: InventoryDetailsViewModel): ViewModel

    /**
     * To add a view model, copy this three-annotation block and put its class in both places; the
     * key must be the exact class callers request, here spelled InventoryVOIFilterViewmodel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InventoryVOIFilterViewmodel::class)
    internal abstract fun inventoryVOIFilterViewmodel(viewModel: InventoryVOIFilterViewmodel): ViewModel
}
