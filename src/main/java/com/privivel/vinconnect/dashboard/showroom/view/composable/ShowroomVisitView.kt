/*
 * Renders a showroom visit screen from a LegacyShowroomVisitViewModel: the customer card, a visit
 * information card and a "road to the sale" card of event toggles, followed by a visit detail
 * footer. ShowroomVisitView kicks off the view model once, then copies each loaded view state into
 * local MutableState holders, which are passed down unchanged through ShowroomVisitContent to the
 * section composables that read them. User actions go back up as callbacks: event toggles reach
 * viewModel.updateShowroomEvent, and the manager and notes actions reach the caller. The preview
 * builds the same holders from fixed sample data, so the layout can be shown without a view model.
 */
package com.privivel.vinconnect.dashboard.showroom.view.composable

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivel.crm_workflows.showroom.views.ShowroomVisitDetailView
import com.privivel.crm_workflows.showroom.views.composing.ManagerAction
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.views.CustomerItemView
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomEventsEnum
import com.privivel.vinconnect.dashboard.showroom.view.LegacyShowroomVisitViewModel
import com.privivel.vinconnect.dashboard.showroom.view.model.ShowroomEventsUIModel
import com.privivel.vinconnect.leads.models.LeadListItem
import java.util.Date

/**
 * Minimum height, in dp, shared by the visit details card and the road-to-the-sale card;
 * wrapContentHeight lets either card grow past it when its content is taller.
 */
const val CUSTOMER_CARD_HEIGHT = 120

@Composable
fun ShowroomVisitView(
    modifier: Modifier = Modifier,
    viewModel: LegacyShowroomVisitViewModel,
    onCustomerDetails: (CustomerListItem) -> Unit,
    onManagerSelected: (CrmUser?, List<CrmUser>) -> Unit,
    onAddNotesSelected: (String) -> Unit
) {
    // collectAsState recomposes this function whenever the view model emits a new state, and that
    // new value is what restarts the keyed effect below.
    val viewState by viewModel.viewState.collectAsState()

    // Each holder below is remembered for the life of this composition and starts out empty or
    // null, so the sections render their fallbacks until a loaded state arrives.
    val showroomEventsUIModelList = remember {
        mutableStateOf(emptyList<ShowroomEventsUIModel>())
    }

    val customerListItemMutableState = remember {
        mutableStateOf<CustomerListItem?>(null)
    }
    val visit = remember {
        mutableStateOf<DashboardVisitsListItem?>(null)
    }
    val tradeInSpecs = remember {
        mutableStateOf<String?>(null)
    }
    // Set to true when the loaded showroom has a non-empty visitResult, and passed down as
    // isShowroomClosed; a null showroom or an empty or null visitResult gives false.
    val isShowroomActionsEnabled = remember {
        mutableStateOf<Boolean?>(null)
    }
    val managerList = remember {
        mutableStateOf<List<CrmUser>?>(null)
    }
    val managerTurnoverSelected = remember {
        mutableStateOf<CrmUser?>(null)
    }
    // The key is a constant, so manageState runs only once when the view enters composition;
    // recompositions and new view states do not call it again.
    LaunchedEffect(key1 = "getCustomerAsync") {
        viewModel.manageState()
    }
    // The effect restarts each time viewState changes, cancelling any run still in progress, so
    // the holders always end up mirroring the latest emitted state.
    LaunchedEffect(key1 = viewState) {
        // Copied into a local val because the delegated property cannot be smart-cast inside the
        // when branches.
        val state = viewState
        when (state) {
            is LegacyShowroomVisitViewModel.ViewState.Error -> {
                Log.d("SHOWROOM_MODEL", "Da fuq")
            }
            is LegacyShowroomVisitViewModel.ViewState.ShowroomVisitLoaded -> {
                customerListItemMutableState.value = state.customer
                visit.value = state.visit
                // A null event list becomes an empty list, so the road-to-the-sale section shows
                // no events instead of keeping stale ones.
                showroomEventsUIModelList.value = state.showroomEventUIModelList ?: emptyList()
                tradeInSpecs.value = state.tradeInTitle
                isShowroomActionsEnabled.value = !state.showroom?.visitResult.isNullOrEmpty()
                managerList.value = state.managerList
                // This step has to come after managerList is assigned, because it searches that
                // freshly set list. For example, if managerToUserId is 7 and the list holds a user
                // with userId 7, that user is selected; with no match, or with no showroom, the
                // selection becomes null.
                managerTurnoverSelected.value = state.showroom?.let { showroom ->
                    managerList.value?.firstOrNull { crmUser ->
                        crmUser.userId == showroom.managerToUserId
                    }
                }
            }
        }
    }
    // The holders are passed as MutableState objects rather than values, so the sections read them
    // during their own composition and callbacks see their current contents.
    ShowroomVisitContent(
        modifier = modifier,
        showroomEventsUIModelList = showroomEventsUIModelList,
        customerListItemState = customerListItemMutableState,
        dashboardVisitsListItem = visit,
        tradeInSpecs = tradeInSpecs,
        onCustomerDetails = onCustomerDetails,
        onShowroomEvenChanged = { showroomEventUIModel ->
            viewModel.updateShowroomEvent(showroomEventUIModel)
        },
        isShowroomClosed = isShowroomActionsEnabled,
        managerTurnoverSelected = managerTurnoverSelected,
        onGoToUpdateSalesRep = {
            onManagerSelected(managerTurnoverSelected.value, managerList.value ?: emptyList())
        },
        onGoToNotes = onAddNotesSelected,
    )
}

@Composable
fun ShowroomVisitContent(
    modifier: Modifier = Modifier,
    showroomEventsUIModelList: MutableState<List<ShowroomEventsUIModel>>,
    customerListItemState: MutableState<CustomerListItem?>,
    dashboardVisitsListItem: MutableState<DashboardVisitsListItem?>,
    tradeInSpecs: MutableState<String?>,
    managerTurnoverSelected: MutableState<CrmUser?>,
    onCustomerDetails: (CustomerListItem) -> Unit,
    onShowroomEvenChanged: (ShowroomEventsUIModel) -> Unit,
    isShowroomClosed: MutableState<Boolean?>,
    onGoToUpdateSalesRep: () -> Unit,
    onGoToNotes: (String) -> Unit,
) {
    // The whole content scrolls as one column, with 8 dp between the customer card, the two
    // section cards and the footer.
    Column(
        modifier = modifier
            .padding(8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The customer card appears only after a customer has been loaded; while the holder is
        // null it is skipped entirely.
        customerListItemState.value?.let { customerListItem ->
            CustomerItemView(
                Modifier,
                4.dp,
                customerListItem,
                CustomerItemAction.DETAILS,
                true,
                1
            ) { _, customerItemAction ->
                when (customerItemAction) {
                    // Only the DETAILS action is forwarded; every other CustomerItemAction is
                    // ignored.
                    CustomerItemAction.DETAILS -> {
                        onCustomerDetails.invoke(customerListItem)
                    }
                    else -> {}
                }
            }
        }
        ShowroomVisitDetailsSection(
            dashboardVisitsListItem = dashboardVisitsListItem,
            tradeInSpecs = tradeInSpecs
        )
        RoadToTheSaleSection(
            showroomEventsUIModelList = showroomEventsUIModelList,
            onShowroomEvenChanged = onShowroomEvenChanged,
            isShowroomClosed = isShowroomClosed,
            managerTurnoverSelected = managerTurnoverSelected,
            onGoToUpdateSalesRep = onGoToUpdateSalesRep
        )
        // visitOpen is true when the holder is false or still null, so the footer treats a visit
        // as open until a loaded state with a visit result marks it closed. The manager and end
        // buttons do nothing here, and the notes action always passes an empty string.
        ShowroomVisitDetailView(
            visitOpen = isShowroomClosed.value != true,
            chooseManagerAction = { _: ManagerAction -> },
            addNotesAction = { onGoToNotes.invoke("") },
            endButtonAction = {},
        )
    }
}

@Composable
fun ShowroomVisitDetailsSection(
    dashboardVisitsListItem: MutableState<DashboardVisitsListItem?>,
    tradeInSpecs: MutableState<String?>,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = CUSTOMER_CARD_HEIGHT.dp),
        shape = RoundedCornerShape(4.dp)
    ) {
        ShowroomVisitDetailsSectionContent(
            dashboardVisitsListItem = dashboardVisitsListItem,
            tradeInSpecs = tradeInSpecs
        )
    }
}

@Composable
fun ShowroomVisitDetailsSectionContent(
    dashboardVisitsListItem: MutableState<DashboardVisitsListItem?>,
    tradeInSpecs: MutableState<String?>,
) {
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(color = ColorsPalette.blue)
                .padding(start = 8.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(text = stringResource(id = R.string.header_information), color = ColorsPalette.white,)
        }
        Column(modifier = Modifier.padding(8.dp)) {
            // Each labelled row is shown only when its field is non-null. The force unwraps below
            // rely on that check, which reads the same holder within a single composition.
            if(dashboardVisitsListItem.value?.salespersonName != null) {
                Text(
                    text = stringResource(R.string.sales_rep),
                    color = ColorsPalette.gray400,
                    fontSize = 12.sp
                )
                Text(
                    text = dashboardVisitsListItem.value?.salespersonName ?: "",
                    color = ColorsPalette.black,
                    fontSize = 14.sp

                )
            }
            if(dashboardVisitsListItem.value?.leadStatusName != null) {
                Text(
                    text = stringResource(R.string.status), modifier = Modifier.padding(top = 8.dp),
                    fontSize = 12.sp,
                    color = ColorsPalette.gray400
                )
                Text(
                    text = dashboardVisitsListItem.value?.leadStatusName!!,
                    color = ColorsPalette.black,
                    fontSize = 14.sp

                )
            }
            if(dashboardVisitsListItem.value?.lead?.getVehicle() != null) {
                Text(
                    text = stringResource(R.string.vehicle_of_interest),
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = 12.sp,
                    color = ColorsPalette.gray400
                )
                Text(
                    text = dashboardVisitsListItem.value?.lead?.getVehicle()!!,
                    color = ColorsPalette.black,
                    fontSize = 14.sp
                )
            }
            // The trade-in row is always shown, unlike the rows above, and falls back to the
            // task_none string when there is no trade-in.
            Text(
                text = stringResource(R.string.trade_in_vehicle),
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 12.sp,
                color = ColorsPalette.gray400
            )
            // Both a null and an empty trade-in string show task_none, while any other text is
            // shown as it is; for example, "" gives task_none and "2019 sedan" gives "2019 sedan".
            Text(
                text = tradeInSpecs.value.let { tradeIn ->
                    if(tradeIn?.isEmpty() == true) {
                        stringResource(id = R.string.task_none)
                    } else {
                        tradeIn
                    }
                } ?: stringResource(id = R.string.task_none),
                color = ColorsPalette.black,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun RoadToTheSaleSection(
    showroomEventsUIModelList: MutableState<List<ShowroomEventsUIModel>>,
    onShowroomEvenChanged: (ShowroomEventsUIModel) -> Unit,
    isShowroomClosed: MutableState<Boolean?>,
    managerTurnoverSelected: MutableState<CrmUser?>,
    onGoToUpdateSalesRep: () -> Unit,

    ) {
    // Uses the same card shape and minimum height as the visit details card, so the two sections
    // line up as matching blocks.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = CUSTOMER_CARD_HEIGHT.dp),
        shape = RoundedCornerShape(4.dp)
    ) {
        RoadToTheSaleSectionContent(
            showroomEventsUIModelList = showroomEventsUIModelList,
            onShowroomEvenChanged = onShowroomEvenChanged,
            isShowroomClosed = isShowroomClosed,
            managerTurnoverSelected = managerTurnoverSelected,
            onGoToUpdateSalesRep = onGoToUpdateSalesRep
        )
    }
}

@Composable
fun RoadToTheSaleSectionContent(
    showroomEventsUIModelList: MutableState<List<ShowroomEventsUIModel>>,
    onShowroomEvenChanged: (ShowroomEventsUIModel) -> Unit,
    isShowroomClosed: MutableState<Boolean?>,
    managerTurnoverSelected: MutableState<CrmUser?>,
    onGoToUpdateSalesRep: () -> Unit,
) {
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(color = ColorsPalette.blue)
                .padding(start = 8.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(text = stringResource(id = R.string.header_road_sale), color = ColorsPalette.white,)
        }

        Column(modifier = Modifier.padding(8.dp)) {
            // Rendering and toggling of the events is handed to ShowroomVisitEventsUI, which also
            // receives the closed flag, the selected manager and the sales rep callback.
            showroomEventsUIModelList.value?.let { showroomUIModelList ->
                ShowroomVisitEventsUI(
                    showroomEventsUIModelList = showroomUIModelList,
                    managerTurnoverSelected = managerTurnoverSelected,
                    onSwitchChanged = onShowroomEvenChanged,
                    onGoToUpdateSalesRep = onGoToUpdateSalesRep,
                    isShowroomClosed = isShowroomClosed
                )
            }
        }
    }
}

@Preview
@Composable
fun ShowroomVisitDetailsCardPreview() {
    // Sample events cover the DEMO, WRITE_UP, MANAGER_TURNOVER and WALK_AROUND kinds, in both
    // active and inactive states.
    val showroomEventsUIModelList = remember {
        mutableStateOf(
            listOf(
                ShowroomEventsUIModel(
                    eventName = "Demo", isActive = true,
                    showroomEventsEnum = ShowroomEventsEnum.DEMO
                ),
                ShowroomEventsUIModel(
                    eventName = "WriteUp",
                    isActive = false,
                    showroomEventsEnum = ShowroomEventsEnum.WRITE_UP

                ),
                ShowroomEventsUIModel(
                    eventName = "Manager Turnover",
                    isActive = false,
                    ShowroomEventsEnum.MANAGER_TURNOVER
                ),
                ShowroomEventsUIModel(
                    eventName = "Walkaround",
                    isActive = true,
                    ShowroomEventsEnum.WALK_AROUND
                ),
            )
        )
    }
    // The customer stays null here, so the preview leaves out the customer card.
    val customerListItemMutableState = remember {
        mutableStateOf<CustomerListItem?>(null)
    }
    val leadListItemMutableState = remember {
        mutableStateOf(LeadListItem(contactId = 0L))
    }
    // Sample visit with the salesperson and status fields filled in, so the preview shows both of
    // those rows.
    val visit = remember {
        mutableStateOf<DashboardVisitsListItem?>(
            DashboardVisitsListItem(
                editable = true,
                visible = true,
                selected = true,
                appointmentStartTypeEnum = true,
                appointmentStatusTypeEnum = true,
                isLeadType = true,
                inAppointment = true,
                hasFeedback = true,
                lead = leadListItemMutableState.value,
                leadId = 12368494568,
                appointmentId = 12348578,
                salespersonName = "Sample Rep",
                leadStatusName = "John Doe",
                lastCallDuration = 123,
                lastCallResult = "",
                lastCallTime = "",
                lastCallDate = Date(2022, 3, 1),
            )
        )
    }

    // An empty trade-in string makes the preview show the task_none fallback.
    val tradeInSpecs = remember {
        mutableStateOf<String?>("")
    }
    // False here means the footer is rendered with visitOpen set to true.
    val isShowroomClosed = remember {
        mutableStateOf<Boolean?>(false)
    }
    val managerTurnoverSelected = remember {
        mutableStateOf<CrmUser?>(null)
    }
    // Wrapped in VinConnectTheme so the preview renders with the app's theme, and every callback
    // is a no-op.
    VinConnectTheme {
        ShowroomVisitContent(
            showroomEventsUIModelList = showroomEventsUIModelList,
            customerListItemState = customerListItemMutableState,
            dashboardVisitsListItem = visit,
            tradeInSpecs = tradeInSpecs,
            onCustomerDetails = {},
            onShowroomEvenChanged = {},
            isShowroomClosed = isShowroomClosed,
            managerTurnoverSelected = managerTurnoverSelected,
            onGoToUpdateSalesRep = {},
            onGoToNotes = {},
        )
    }

}
