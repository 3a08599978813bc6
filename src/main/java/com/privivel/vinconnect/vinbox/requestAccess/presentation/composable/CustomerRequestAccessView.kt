/*
 * Shows a screen where a salesperson asks for manager approval to get access to a customer, or to
 * add a possible duplicate customer, with notes attached. The public composable collects the view
 * model's state and refresh flag, draws the content inside a SwipeRefresh container, and keeps the
 * dialog flags and a notes mirror as MutableState objects that it hands down to the child
 * composables. Two LaunchedEffects pass view model events and toolbar back presses to collector
 * objects. The content copies the loaded notes into the shared loadedNotes state, and both back
 * paths read it to choose between leaving at once and asking first. Confirming the request dialog
 * logs analytics, closes the dialog and only then calls requestCustomerAccess on the view model.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation.composable

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.PrimaryButtonView
import com.privivel.design_system.views.SubtitleView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.views.CustomerItemView
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.OnSupportToolbarBackPressed
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel

/**
 * goToAddNotes and onRequestSuccessfullyCompleted reach the event collector, and onBackPressed
 * goes to both back paths and the cancel dialog. Each flag below is a plain remembered
 * MutableState, so the same object is shared by the code that sets it and the dialog that reads
 * it.
 */
@Composable
fun CustomerRequestAccessView(
    viewModel: CustomerRequestAccessViewModel,
    goToAddNotes: (editText: Boolean) -> Unit,
    onBackPressed: () -> Unit,
    onRequestSuccessfullyCompleted: (vehicleHasOfferWithStatus: Boolean) -> Unit,
    goToCustomerDetails: (selectedCustomer: CustomerListItem) -> Unit,
) {
    // Any new state emitted by the view model recomposes the screen, and the content below
    // branches on its subtype.
    val viewState by viewModel.viewState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // The pull indicator is driven only by the view model's isRefreshing flow, through this
    // remembered state.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)
    // The dialog flags use remember, not rememberSaveable, so an open dialog does not survive a
    // configuration change.
    val requestSubmittedDialog = remember { mutableStateOf(false) }
    val requestGoingToBeCanceledDialog = remember { mutableStateOf(false) }
    val showStartReassignationDialog = remember { mutableStateOf(false) }
    // Kept equal to the notes from the last loaded state. An empty string means no notes, so a
    // back press leaves the screen without asking.
    val loadedNotes = remember { mutableStateOf("") }

    val context = LocalContext.current

    // The key is a constant, so collection starts once on first composition and is cancelled when
    // the screen leaves composition. The collector keeps the callbacks it got on that first
    // composition, even if later recompositions pass new ones.
    LaunchedEffect("Event") {
        viewModel.event.collect(
            CustomerRequestAccessViewEventCollector(
                goToAddNotes = goToAddNotes,
                model = viewModel,
                onRequestSuccessfullyCompleted = onRequestSuccessfullyCompleted,
            )
        )
    }

    // Toolbar back presses arrive through a shared flow, not through BackHandler. The collector
    // gets the same loadedNotes and dialog state objects, so it reads the current notes when each
    // press arrives.
    LaunchedEffect(Unit) {
        OnSupportToolbarBackPressed.onSupportToolbarSharedFlow.collect(
            CustomerRequestAccessViewBackPressCollector(
                loadedNotes = loadedNotes,
                requestGoingToBeCanceledDialog = requestGoingToBeCanceledDialog,
                onBackPressed = onBackPressed
            )
        )
    }

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { },
    ) {
        // Gets the shared flag and notes objects so the content can open the confirmation dialog
        // and update the notes mirror.
        CustomerRequestAccessContent(
            context = context,
            showStartReassignationDialog = showStartReassignationDialog,
            loadedNotes = loadedNotes,
            viewState = viewState,
            onNotesClick = { viewModel.addNotes() },
            goToCustomerDetails = goToCustomerDetails,
        )
    }

    // Always enabled, so system back never bypasses this check. For example, notes "call later"
    // open the cancel dialog, while "" calls onBackPressed straight away.
    BackHandler(
        enabled = true,
        onBack = {
            if (loadedNotes.value.isNotEmpty()) {
                // The screen stays open until the user confirms in RequestGoingToBeCanceledDialog.
                requestGoingToBeCanceledDialog.value = true
            } else {
                onBackPressed()
            }
        }
    )

    // The duplicate flag is read from the view model itself, not from the view state, and chooses
    // both the confirmation text and the analytics event. The trailing lambda runs only when the
    // user confirms.
    ConfirmStartReassignationDialog(
        context = context,
        showStartReassignationDialog = showStartReassignationDialog,
        isCustomerDuplicate = viewModel.isCustomerDuplicate,
        confirmationText = if (viewModel.isCustomerDuplicate) stringResource(R.string.manager_override_confirmation_add_customer) else stringResource(
            R.string.manager_override_confirmation_text
        )
    ) {
        viewModel.requestCustomerAccess()
    }

    RequestSubmittedDialog(
        requestSubmittedDialog = requestSubmittedDialog,
        onRequestSuccessfullyCompleted = onRequestSuccessfullyCompleted,
    )

    // Its confirm button is the only path from the dialog that leaves the screen.
    RequestGoingToBeCanceledDialog(
        context = context,
        isCustomerDuplicate = viewModel.isCustomerDuplicate,
        requestGoingToBeCanceledDialog = requestGoingToBeCanceledDialog,
        onBackPressed = onBackPressed,
    )
}

@Composable
private fun CustomerRequestAccessContent(
    context: Context,
    showStartReassignationDialog: MutableState<Boolean>,
    loadedNotes: MutableState<String>,
    viewState: CustomerRequestAccessViewModel.ViewState,
    onNotesClick: () -> Unit,
    goToCustomerDetails: (selectedCustomer: CustomerListItem) -> Unit,
) {
    // Any other view state draws nothing inside the refresh container.
    if (viewState is CustomerRequestAccessViewModel.ViewState.CustomerLoaded) {
        // For a duplicate, the item uses DEFAULT and supportItemClick is false. Otherwise it uses
        // DETAILS, and a tap opens customer details through onPrimaryClick.
        val customerItemAction =
            if (viewState.isCustomerDuplicate) CustomerItemAction.DEFAULT else CustomerItemAction.DETAILS
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SubtitleView(stringResource(R.string.manager_approval_required))
            // A null customer falls back to a default-built CustomerListItem, so the row still
            // renders.
            CustomerItemView(
                customer = viewState.customer ?: CustomerListItem(),
                action = customerItemAction,
                supportItemClick = customerItemAction == CustomerItemAction.DETAILS,
                onPrimaryClick = { customer, _ -> goToCustomerDetails(customer) },
            )
            SubtitleView(stringResource(R.string.manager_approval_notes))
            // The label text changes for duplicates, while the notes and the two callbacks work
            // the same in both cases.
            ContentSectionView(
                context = context,
                notes = viewState.loadedNotes,
                onNotesClick = onNotesClick,
                label = if (viewState.isCustomerDuplicate) {
                    stringResource(R.string.manager_override_note_description_duplication)
                } else {
                    stringResource(R.string.manager_override_note_description)
                },
                onRequestClick = { showStartReassignationDialog.value = true },
            )
            // This runs on every composition of a loaded state, so the back-handling code always
            // sees the latest notes from the view model.
            loadedNotes.value = viewState.loadedNotes
        }
    }
}

@Composable
private fun ContentSectionView(
    context: Context,
    notes: String,
    label: String,
    onNotesClick: () -> Unit,
    onRequestClick: () -> Unit,
) {
    // The text field state starts from the notes value passed in, and remember keeps it across
    // recompositions.
    val notesState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue(notes)) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val notesModifier = Modifier.focusRequester(remember { FocusRequester() })
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The description above the notes field, chosen by the caller from the duplicate flag.
        Text(
            text = label,
            color = colorResource(id = R.color.text_highlighted_gray),
            fontSize = 14.sp,
        )
        // Read-only field; tapping it opens the notes editor
        TextField(
            value = notesState.value,
            label = {
                Text(text = stringResource(R.string.manager_approval_notes))
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = remember(keyboardController) {
                KeyboardActions(onDone = { keyboardController?.show() })
            },
            singleLine = false,
            enabled = false,
            readOnly = true,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            onValueChange = { value -> notesState.value = value },
            modifier = Modifier
                .border(1.dp, ColorsPalette.titanium_500, RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .weight(0.2f)
                .clickable(onClick = onNotesClick)
                .then(notesModifier)
        )
        // Button text, colours and the click callback are passed straight into the design-system
        // button.
        PrimaryButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            buttonText = "Request Approval",
            containerColorRes = R.color.blue_700,
            contentColorRes = R.color.white,
        ) {
            // The initiated event is logged on every tap, before the dialog opens, so it is sent
            // even if the user then cancels.
            AnalyticsUtils.logStandardEvent(context, "Request access initiated")
            onRequestClick()
        }
    }
}

@Composable
private fun ConfirmStartReassignationDialog(
    context: Context,
    showStartReassignationDialog: MutableState<Boolean>,
    isCustomerDuplicate: Boolean,
    confirmationText: String,
    onRequestAssignation: () -> Unit,
) {
    // Both outside dismissal and Cancel only clear the flag. No request is made and nothing is
    // logged.
    if (showStartReassignationDialog.value) {
        // Confirm runs three steps in order: it logs the submit event, hides the dialog, and then
        // starts the request. This way the dialog is already closed before the view model begins
        // work.
        AlertDialog(
            onDismissRequest = { showStartReassignationDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmStartReassignationDialogAnalytics(context, isCustomerDuplicate)
                        showStartReassignationDialog.value = false
                        onRequestAssignation()
                    }
                ) {
                    Text(text = stringResource(R.string.request))
                }
            },
            dismissButton = {
                TextButton(onClick = { showStartReassignationDialog.value = false }) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            title = {
                Text(text = stringResource(R.string.manager_approval_required))
            },
            text = {
                Text(text = confirmationText)
            }
        )
    }
}

@Composable
private fun RequestSubmittedDialog(
    requestSubmittedDialog: MutableState<Boolean>,
    onRequestSuccessfullyCompleted: (vehicleHasOfferWithStatus: Boolean) -> Unit,
) {
    // Both the outside dismissal and OK report false to onRequestSuccessfullyCompleted, so this
    // dialog never passes true.
    if (requestSubmittedDialog.value) {
        AlertDialog(
            onDismissRequest = {
                requestSubmittedDialog.value = false
                onRequestSuccessfullyCompleted(false)
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        requestSubmittedDialog.value = false
                        onRequestSuccessfullyCompleted(false)
                    }
                ) {
                    Text(text = stringResource(R.string.okay_capitalized))
                }
            },
            title = {
                Text(text = "Request Submitted")
            },
            text = {
                Text(text = "Your request has been submitted.")
            },
        )
    }
}

@Composable
private fun RequestGoingToBeCanceledDialog(
    context: Context,
    isCustomerDuplicate: Boolean,
    requestGoingToBeCanceledDialog: MutableState<Boolean>,
    onBackPressed: () -> Unit,
) {
    // Only the confirm button logs the cancel event and leaves through onBackPressed. Dismissal
    // and Cancel keep the user on the screen with notes intact.
    if (requestGoingToBeCanceledDialog.value) {
        AlertDialog(
            onDismissRequest = {
                requestGoingToBeCanceledDialog.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        requestGoingToBeCanceledDialogAnalytics(context, isCustomerDuplicate)
                        requestGoingToBeCanceledDialog.value = false
                        onBackPressed()
                    }
                ) {
                    Text(
                        text = stringResource(R.string.manager_override_request)
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { requestGoingToBeCanceledDialog.value = false }
                ) {
                    Text(
                        text = stringResource(R.string.cancel)
                    )
                }
            },
            title = {
                Text(text = "Cancel Request")
            },
            text = {
                Text(text = "Your request will be canceled.")
            }
        )
    }
}

/**
 * A duplicate logs "Salesperson_Request_Add_Duplicate" with key add_potential_duplicate_action.
 * Otherwise it logs "Salesperson_Request_Access_Customer" with key request_access_action. In both
 * cases the value says the request was canceled.
 */
private fun requestGoingToBeCanceledDialogAnalytics(context: Context, isCustomerDuplicate: Boolean) {
    if (isCustomerDuplicate) {
        AnalyticsUtils.logStandardEvent(
            context,
            "Salesperson_Request_Add_Duplicate",
            listOf(AnalyticsUtils.AnalyticsKeyValue("add_potential_duplicate_action", "Request to add a duplicate canceled")),
        )
    } else {
        AnalyticsUtils.logStandardEvent(
            context,
            "Salesperson_Request_Access_Customer",
            listOf(AnalyticsUtils.AnalyticsKeyValue("request_access_action", "Request access canceled"))
        )
    }
}

/**
 * Uses the same event names and keys as the cancel analytics, with values that say submitted. Each
 * confirmed request therefore gives one event on the same track as its cancellation.
 */
private fun confirmStartReassignationDialogAnalytics(context: Context, isCustomerDuplicate: Boolean) {
    if (isCustomerDuplicate) {
        AnalyticsUtils.logStandardEvent(
            context,
            "Salesperson_Request_Add_Duplicate",
            listOf(AnalyticsUtils.AnalyticsKeyValue("add_potential_duplicate_action", "Request to add a duplicate submitted")),
        )
    } else {
        AnalyticsUtils.logStandardEvent(
            context,
            "Salesperson_Request_Access_Customer",
            listOf(AnalyticsUtils.AnalyticsKeyValue("request_access_action", "Request access submitted"))
        )
    }
}

/**
 * Renders only the content for a fixed CustomerLoaded state with a default customer, so no view
 * model, flows, back handling or dialogs are involved.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun CustomerRequestAccessPreview() {
    val context: Context = LocalContext.current
    val showStartReassignationDialog = remember { mutableStateOf(false) }
    val loadedNotes = remember { mutableStateOf("") }
    // The flag and notes states here are local, so tapping Request Approval in the preview opens
    // no dialog.
    CustomerRequestAccessContent(
        context = context,
        showStartReassignationDialog = showStartReassignationDialog,
        loadedNotes = loadedNotes,
        viewState = CustomerRequestAccessViewModel.ViewState.CustomerLoaded(
            CustomerListItem(),
            "AAAA 123",
            true,
        ),
        onNotesClick = { },
        goToCustomerDetails = {}
    )
}
