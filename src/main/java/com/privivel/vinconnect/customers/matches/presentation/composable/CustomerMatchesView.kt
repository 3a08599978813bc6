/*
 * Shows customer records that match a customer being added, with the matches in a scrolling list
 * and the pending new customer below them. CustomerMatchesView asks the view model for the list
 * once and copies each CustomerListLoaded state into local Compose states. It also turns one-shot
 * view-model events into the caller's navigation callbacks, logging analytics for access and
 * duplicate requests. Those states flow down to CustomerMatchesContentView and CustomerListView.
 * There, row taps either open the reassign dialog through showDialogState or call back into the
 * view model, and confirming the dialog sends the stored customer to viewModel.reassignCustomer.
 */
package com.privivel.vinconnect.customers.matches.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.design_system.views.SubtitleView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesListViewModel
import com.privivel.vinconnect.customers.matches.presentation.model.CustomerMatchesUIModel
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.reassign.composable.ReassignAlertDialogView
import com.privivel.vinconnect.customers.views.CustomerItemView
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.util.AnalyticsUtils

/**
 * Owns all screen state and wires it to the view model. Child views only read these states or
 * write showDialogState, so every change from a row tap comes back up through these holders.
 */
@Composable
fun CustomerMatchesView(
    viewModel: CustomerMatchesListViewModel,
    onCreateCustomer: (CustomerListItem) -> Unit,
    onCustomerSuccessfullyReasigned: (CustomerListItem) -> Unit,
    onRequestCustomerReasign: (CustomerListItem) -> Unit,
    onRequestCustomerDuplicate: (CustomerListItem) -> Unit,
    onCustomerDetails: (CustomerListItem) -> Unit,
) {
    val viewState: State<CustomerMatchesListViewModel.ViewState?> =
        viewModel.viewState.collectAsState()

    // Starts empty, so the list renders no rows until the first CustomerListLoaded state arrives.
    val customerListState = remember { mutableStateOf(listOf<CustomerMatchesUIModel>()) }
    val customerState = remember { mutableStateOf<CustomerListItem?>(null) }
    // First is dialog visibility, second is the customer to reassign. REASSIGN_CUSTOMER taps write
    // both, and the dialog's confirm reads the second.
    val showDialogState = remember { mutableStateOf(Pair<Boolean, CustomerListItem?>(false, null)) }
    val context = LocalContext.current
    // Picks the action on the new-customer row: true gives DEFAULT, false gives CREATE_CUSTOMER.
    val isCustomerDuplicate = remember { mutableStateOf(false) }
    val isShowAliert = remember { mutableStateOf(false) }

    // A constant key makes the load run once when the view enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = "getCustomerList") {
        viewModel.getCustomerList()
    }
    // Restarts whenever viewState.value changes, so each new state is handled once; a state equal
    // to the previous one does not rerun it.
    LaunchedEffect(key1 = viewState.value) {
        when (viewState.value) {
            is CustomerMatchesListViewModel.ViewState.CustomerListLoaded -> {
                val reportList =
                    (viewState.value as CustomerMatchesListViewModel.ViewState.CustomerListLoaded).customerList
                // A null list is stored as empty, which clears any rows shown before.
                customerListState.value = reportList ?: listOf()
                customerState.value =
                    (viewState.value as CustomerMatchesListViewModel.ViewState.CustomerListLoaded)
                        .customer
                isCustomerDuplicate.value =
                    (viewState.value as CustomerMatchesListViewModel.ViewState.CustomerListLoaded)
                        .isCustomerDuplicate
                // Only a null list counts as a failure and raises the alert; an empty but non-null
                // list shows no rows and no alert.
                if (reportList == null) {
                    isShowAliert.value = true
                }
            }

            is CustomerMatchesListViewModel.ViewState.Error -> {}

            is CustomerMatchesListViewModel.ViewState.CustomerSuccessfullyReassigned ->
                viewModel.customerSuccessFullyReassigned(
                    (viewState.value as CustomerMatchesListViewModel.ViewState.CustomerSuccessfullyReassigned).customer,
                )

            else -> {}
        }
    }
    // A constant key keeps one collector running for as long as the view stays composed, so events
    // are not collected twice.
    LaunchedEffect(key1 = "Event") {
        viewModel.event.collect { event ->
            when (event) {
                is CustomerMatchesListViewModel.ViewEvent.OnCreateCustomer ->
                    event.customer?.let { onCreateCustomer(it) }

                is CustomerMatchesListViewModel.ViewEvent.OnRequestCustomerReassign -> {
                    // The analytics event is logged before the navigation callback runs, so it is
                    // recorded even if the callback leaves the screen.
                    AnalyticsUtils.logStandardEvent(
                        context,
                        "Salesperson_Request_Access_Customer",
                        listOf(
                            AnalyticsUtils.AnalyticsKeyValue(
                                "request_access_action",
                                "Request access initiated",
                            ),
                        ),
                    )
                    onRequestCustomerReasign(event.customer)
                }

                is CustomerMatchesListViewModel.ViewEvent.OnRequestDuplicateCustomer -> {
                    AnalyticsUtils.logStandardEvent(
                        context,
                        "Salesperson_Request_Add_Duplicate",
                        listOf(
                            AnalyticsUtils.AnalyticsKeyValue(
                                "add_potential_duplicate_action",
                                "Request to add a duplicate initiated",
                            ),
                        ),
                    )
                    onRequestCustomerDuplicate(event.customer)
                }

                is CustomerMatchesListViewModel.ViewEvent.OnCustomerSuccessFullyReassigned ->
                    onCustomerSuccessfullyReasigned(
                        event.customer,
                    )
            }
        }
    }
    // Resolved here so the content view receives a plain string.
    val subtilteText = stringResource(id = R.string.customer_matches_text)
    CustomerMatchesContentView(
        customerState,
        customerListState,
        showDialogState,
        isCustomerDuplicate,
        onCreateCustomer = {
            viewModel.createCustomer(it)
        },
        onRequestReassignCustomer = {
            viewModel.requestReassignCustomer(it)
        },
        onCustomerDetails = {
            onCustomerDetails(it)
        },
        subtilteText,
    )
    // Confirming calls reassignCustomer only when a customer is stored in the pair; with a null
    // second the confirm does nothing.
    ReassignAlertDialogView(
        context,
        showDialogState,
        { showDialogState.value.second?.let { viewModel.reassignCustomer(it) } },
    )
    // The alert stays up until it is dismissed or OK is pressed; both clear the same flag.
    if (isShowAliert.value)
        AlertDialog(
            onDismissRequest = { isShowAliert.value = false },
            confirmButton = {
                TextButton(onClick = { isShowAliert.value = false }) {
                    Text("OK")
                }
            },
            title = { Text(CUSTOMER_GENERIC_ERROR_MESSAGE) },
        )
}

/**
 * Lays out a subtitle, the weighted list of matches, a second subtitle and the new-customer row,
 * top to bottom.
 */
@Composable
fun CustomerMatchesContentView(
    customerState: MutableState<CustomerListItem?>,
    customerListState: State<List<CustomerMatchesUIModel>>,
    showDialogState: MutableState<Pair<Boolean, CustomerListItem?>>,
    isCustomerDuplicate: MutableState<Boolean>,
    onCreateCustomer: (customer: CustomerListItem) -> Unit,
    onRequestReassignCustomer: (customer: CustomerListItem) -> Unit,
    onCustomerDetails: (customer: CustomerListItem) -> Unit,
    subtitleText: String,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SubtitleView(subtitleText)
        // weight(1f) gives the list only the height left over, which keeps the add-new section
        // below it on screen however many matches there are.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            CustomerListView(
                customerListState,
                showDialogState,
                onRequestReassignCustomer,
                onCustomerDetails,
            )
        }
        SubtitleView(stringResource(id = R.string.customer_matches_add_new))
        // The new-customer row appears only after a load has set customerState. Its click ignores
        // the action argument and always calls onCreateCustomer.
        customerState.value?.let { customer ->
            CustomerItemView(customer = customer, action = if (isCustomerDuplicate.value) CustomerItemAction.DEFAULT else CustomerItemAction.CREATE_CUSTOMER) { customer, _ ->
                onCreateCustomer(customer)
            }
        }
    }
}

@Composable
fun CustomerListView(
    customerListState: State<List<CustomerMatchesUIModel>>,
    showDialogState: MutableState<Pair<Boolean, CustomerListItem?>>,
    onRequestReassignCustomer: (customer: CustomerListItem) -> Unit,
    onCustomerDetails: (customer: CustomerListItem) -> Unit,
) {
    val listState: LazyListState = rememberLazyListState()
    LazyColumn(
        state = listState,
    ) {
        // Each model carries its own action, and whole-row clicks are enabled only for DETAILS
        // rows.
        items(customerListState.value) { customer ->
            CustomerItemView(
                customer = customer.customer,
                action = customer.customerItemAction,
                supportItemClick = customer.customerItemAction == CustomerItemAction.DETAILS,
            ) { customerListItem, action ->
                when (action) {
                    // Reassignment is not sent to the view model here. The row only opens the
                    // dialog and stores the customer for its confirm button.
                    CustomerItemAction.REASSIGN_CUSTOMER -> showDialogState.value =
                        Pair(true, customerListItem)

                    CustomerItemAction.REQUEST_REASSIGNMENT_CUSTOMER ->
                        onRequestReassignCustomer(
                            customerListItem,
                        )
                    // Any other action, such as CREATE_CUSTOMER or DEFAULT, is ignored in this
                    // list.
                    CustomerItemAction.DETAILS -> onCustomerDetails(customerListItem)
                    else -> {}
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CustomerMatchesPreview() {
    // The preview renders only an empty theme, with no content.
    VinConnectTheme {
    }
}
