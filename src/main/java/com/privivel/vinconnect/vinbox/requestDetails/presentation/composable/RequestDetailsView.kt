/*
 * Renders the detail screen for one access or override request and connects it to
 * RequestDetailsViewModel. RequestDetailsView collects the view model's state and event flows,
 * hands them to handler objects together with local MutableState holders, and each dialog appears
 * or disappears by flipping one of those holders. A manager's Approve or Deny tap only stores a
 * PermissionOverrideAction. An effect keyed on that value opens a confirmation dialog, its OK
 * calls manageOverrideAssignationProcess, and the success dialog ends the workflow. System back
 * and toolbar back both read the same request and duplicate state.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation.composable

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.design_system.views.PrimaryButtonView
import com.privivel.design_system.views.statusCard.StatusCardView
import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideAction
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.views.CustomerItemView
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.OnSupportToolbarBackPressed
import com.privivel.vinconnect.vinbox.requestDetails.presentation.RequestDetailsViewModel
import com.privivel.vinconnect.vinbox.requestDetails.presentation.model.RequestAccessUIModel
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun RequestDetailsView(viewModel: RequestDetailsViewModel, onBackPressed: () -> Unit,
                       goToAddNotes: () -> Unit,
                       onCustomerDetails: (CustomerListItem) -> Unit,
                       completeOverrideWorkflow: () -> Unit,
                       onGotoCustomerMatches: (Boolean) -> Unit,
                       onGoToAddLead: (CustomerListItem) -> Unit) {
    // Read once here so the click lambdas below, which are not composable, can still pass a
    // Context to the analytics calls.
    val context = LocalContext.current
    // The same flow is read twice: as Compose state for the handler, and through onEach in the
    // effect below.
    val viewState = viewModel.viewState

    val viewStateHolder = viewState.collectAsState()
    // Stays null until the state handler fills it; while null, neither the screen body nor the
    // about-to-submit dialog is composed.
    val requestAccessState = remember { mutableStateOf<RequestAccessUIModel?>(null) }
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    // Recreated from the view model's refreshing flag on every recomposition, so the indicator
    // follows that flag.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isRefreshing.value)

    // The manager's pending decision, where null means none. The content buttons write it, the
    // effect below reacts to it, and both manager dialogs read it. Cancelling the confirmation
    // resets it to null, so tapping the same button again changes the effect key and reopens the
    // dialog.
    val managerPermissionOverrideAction = remember {
        mutableStateOf<PermissionOverrideAction?>(null)
    }

    // Passed only to the state handler; nothing else in this file reads it.
    val managerLoadedNotes = remember {
        mutableStateOf("")
    }

    // Each of the following booleans gates exactly one dialog composed at the end of
    // RequestDetailsView.
    val requestGoingToBeCanceledDialog = remember {
        mutableStateOf(false)
    }

    val managerAboutToSubmitDialogState = remember {
        mutableStateOf(false)
    }

    val managerRequestSuccessDialogState = remember {
        mutableStateOf(false)
    }

    val salespersonRetryRequestDialogState = remember {
        mutableStateOf(false)
    }

    // Filled by the state handler and read by both back-press paths and by the cancel dialog's
    // wording.
    val isCustomerDuplicate = remember {
        mutableStateOf(false)
    }

    // Keyed on the flow instance, so collection starts once and is cancelled when the composable
    // leaves. Each emission builds a new handler around the same state holders and applies it.
    LaunchedEffect(viewState) {
        viewState.onEach {
            RequestDetailsViewStateHandler(viewStateHolder, requestAccessState, managerLoadedNotes, isCustomerDuplicate)(it)
        }.launchIn(this)
    }

    val viewEvent = viewModel.viewEvent
    // Events are routed the same way. The handler receives the success-dialog, request and
    // retry-dialog holders, which are how events can surface as dialogs here.
    LaunchedEffect(viewEvent) {
        viewEvent.onEach {
            RequestDetailsEventHandler(managerRequestSuccessDialogState, requestAccessState, salespersonRetryRequestDialogState)(it)
        }.launchIn(this)
    }

    // Runs whenever the action value changes. Example: Approve stores APPROVE and the dialog
    // opens; Cancel sets null; tapping Approve again moves the key from null to APPROVE, so the
    // dialog opens again. A repeat tap without the reset would keep the key unchanged and show
    // nothing.
    LaunchedEffect(managerPermissionOverrideAction.value) {
        if (managerPermissionOverrideAction.value != null) {
            managerAboutToSubmitDialogState.value = true
        }
    }

    requestAccessState.let {
        // Nothing is drawn for the body until a request model exists.
        it.value?.let { requestAccess ->
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {},
                content = {
                   RequestDetailsContentView(
                       context,
                       managerPermissionOverrideAction,
                       requestAccess,
                       goToAddNotes,
                       onCustomerDetails,
                       onGotoCustomerMatches,
                       onGoToAddLead
                   )
                }
            )
        }
    }

    // Keyed on Unit, so the shared toolbar back flow is collected once for the composable's
    // lifetime. Each emission goes to a new BackPressedCollector built from the same state that
    // BackHandler below uses.
    LaunchedEffect(key1 = Unit) {
        OnSupportToolbarBackPressed.onSupportToolbarSharedFlow.collect {
            BackPressedCollector(
                isCustomerDuplicate,
                requestAccessState,
                requestGoingToBeCanceledDialog,
                onBackPressed
            ).emit(it)
        }
    }

    // Enabled unconditionally, so system back is always consumed here and must call onBackPressed
    // itself. Comparing isManagerView with false means a null request model yields null, not
    // false, and back goes straight through.
    BackHandler(true) {
        // A salesperson leaving a pending duplicate request is asked to confirm first
        if (isCustomerDuplicate.value && requestAccessState.value?.cardStatus == CardStatus.AWAITING_RESPONSE
            && requestAccessState.value?.isManagerView == false) {
            requestGoingToBeCanceledDialog.value = true
        } else {
            onBackPressed()
        }
    }

    // Always composed; it renders nothing unless its flag is true. A missing model counts as a
    // salesperson view.
    RequestGoingToBeCanceledDialog(
        context,
        requestGoingToBeCanceledDialog,
        isCustomerDuplicate.value,
        requestAccessState.value?.isManagerView ?: false,
        onBackPressed
    )

    // Needs the model for its analytics and text. The confirm callback reads the action at click
    // time, and if it is null no request is sent.
    requestAccessState.value?.let {
        ManagerRequestAboutToSubmitDialog(
            context,
            it,
            managerAboutToSubmitDialogState,
            managerPermissionOverrideAction) {
            managerPermissionOverrideAction.value?.let { it1 -> viewModel.manageOverrideAssignationProcess(it1) }
        }
    }

    // Both closing paths of this dialog end in completeOverrideWorkflow.
    ManagerRequestSuccessDialog(
        managerRequestSuccessDialogState,
        managerPermissionOverrideAction
    ) {
        completeOverrideWorkflow()
    }

    // A confirmed retry asks the view model to run the salesperson reassignment again.
    SalespersonRetryRequestDialog(salespersonRetryRequestDialogState) {
        viewModel.performSalespersonReassignment()
    }
}

/**
 * Stateless body of the screen, also used by the previews. Manager decisions are written into the
 * shared MutableState rather than passed up through a callback, so RequestDetailsView picks them
 * up through its keyed effect.
 */
@Composable
fun RequestDetailsContentView(context: Context, managerRequestAction:MutableState<PermissionOverrideAction?>,
                              requestAccessUIModel: RequestAccessUIModel,
                              onAddNotes: () -> Unit,
                              onCustomerDetails: (CustomerListItem) -> Unit,
                              onGotoCustomerMatches: (Boolean) -> Unit,
                              onGoToAddLead: (CustomerListItem) -> Unit) {

    // For duplicates the item uses DEFAULT, and because supportItemClick is true only for DETAILS,
    // tapping the item is disabled as well.
    val customerViewAction = if (requestAccessUIModel.isCustomerDuplicate)
        CustomerItemAction.DEFAULT else CustomerItemAction.DETAILS

    Column(modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)) {

        Column(modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top) {
            StatusCardView(requestAccessUIModel.cardStatus,
                            statusTextProvider(requestAccessUIModel))
        }

        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top) {
            CustomerItemView(
                customer = requestAccessUIModel.customerListItem,
                action = customerViewAction,
                supportItemClick = customerViewAction == CustomerItemAction.DETAILS,
                onPrimaryClick = {customer, _ ->
                    onCustomerDetails(customer)
                })
        }

        Column(modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)) {

            // Shown only to a manager, only while awaiting a response, and only for a duplicate;
            // it passes true to the matches navigation.
            if (requestAccessUIModel.isManagerView && requestAccessUIModel.cardStatus == CardStatus.AWAITING_RESPONSE &&
                requestAccessUIModel.isCustomerDuplicate) {
                ReviewPossibleMatchesButton {
                    onGotoCustomerMatches.invoke(true)
                }
            }

            // Salesperson comments are read-only here because the tap lambda is empty; null
            // comments show as an empty box.
            RequestDetailsNotes(
                stringResource(id = R.string.manager_override_salesperson_comments),
                requestAccessUIModel.salespersonComments ?: ""
            ) {}

            // Shown when a manager is viewing, or when manager comments hold text. Example: a
            // salesperson view with managerComments "" or null hides this box entirely.
            if (requestAccessUIModel.managerComments?.isNotEmpty() == true || requestAccessUIModel.isManagerView) {
                RequestDetailsNotes(
                    stringResource(id = R.string.manager_override_manager_comments),
                    requestAccessUIModel.managerComments ?: ""
                ) {
                    // Taps open the notes editor only while the request still awaits a response;
                    // otherwise they do nothing.
                    if (requestAccessUIModel.cardStatus == CardStatus.AWAITING_RESPONSE) {
                        onAddNotes()
                    }
                }
            }

            // These buttons only record the choice; no request is sent until the confirmation
            // dialog's OK.
            if (requestAccessUIModel.isManagerView && requestAccessUIModel.cardStatus == CardStatus.AWAITING_RESPONSE) {
                ApproveDenySection(onApprove = {
                    managerRequestAction.value = PermissionOverrideAction.APPROVE
                }, onDeny = {
                    managerRequestAction.value = PermissionOverrideAction.DENY
                })
            }

            // Warning text for a salesperson whose duplicate request is still pending, the same
            // case in which leaving triggers the cancel dialog.
            if (!requestAccessUIModel.isManagerView && requestAccessUIModel.cardStatus == CardStatus.AWAITING_RESPONSE &&
                requestAccessUIModel.isCustomerDuplicate) {
                Text(
                    text = stringResource(R.string.manager_override_salesperson_alert_note),
                    color = ColorsPalette.darkRed,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            }

            // Offered only to a salesperson whose duplicate request was approved. The tap logs an
            // analytics event and then navigates to add the lead for this customer item.
            if (requestAccessUIModel.isCustomerDuplicate && !requestAccessUIModel.isManagerView &&
                requestAccessUIModel.cardStatus == CardStatus.APPROVED) {
                PrimaryButtonView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    buttonText = stringResource(R.string.manager_override_customer_duplicates_add_lead),
                    contentColorRes = R.color.white,
                    containerColorRes = R.color.blue_700,
                    onClick = {
                        if (!requestAccessUIModel.isManagerView) {
                            AnalyticsUtils.logStandardEvent(context, "Salesperson_Request_Add_Duplicate", listOf(
                                AnalyticsUtils.AnalyticsKeyValue("add_potential_duplicate_action", "Add lead initiated")
                            ))
                        }
                        onGoToAddLead(requestAccessUIModel.customerListItem)
                    })
            }
        }
    }
}

/**
 * Titled, fixed-height note box. Text longer than 98dp scrolls inside it, and goTo runs on a tap.
 */
@Composable
fun RequestDetailsNotes(title: String, content: String, goTo: () -> Unit) {
    val scrollStateHorizontal = rememberScrollState()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = title,
            color = ColorsPalette.titanium_700,
            fontSize = 14.sp
        )
        // The border and background come before the padding, so they cover the whole 98dp box
        // while the text sits 12dp inside it.
        Text(
            modifier = Modifier
                .border(1.dp, ColorsPalette.titanium_500, RoundedCornerShape(4.dp))
                .background(ColorsPalette.white)
                .fillMaxWidth()
                .height(98.dp)
                .padding(12.dp)
                .clickable { goTo() }
                .verticalScroll(scrollStateHorizontal),
            text = content,
            color = ColorsPalette.titanium_700,
            fontSize = 14.sp
        )
    }
}

/**
 * Confirmation shown before leaving a pending request. OK logs analytics, closes the dialog and
 * navigates back. Cancel and outside taps only close it.
 */
@Composable
private fun RequestGoingToBeCanceledDialog(
    context: Context,
    requestGoingToBeCanceledDialog: MutableState<Boolean>,
    isCustomerDuplicate: Boolean,
    isCustomerManager: Boolean,
    onBackPressed: () -> Unit
) {
    if (requestGoingToBeCanceledDialog.value) {
        AlertDialog(
            onDismissRequest = {
                requestGoingToBeCanceledDialog.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    AnalyticsUtils.logStandardEvent(context, "Manager_Request_Access_Customer", listOf(
                        AnalyticsUtils.AnalyticsKeyValue("request_access_action", "Process canceled by managers")
                    ))
                    requestGoingToBeCanceledDialog.value = false
                    onBackPressed()
                }) { Text(stringResource(id = R.string.cta_ok)) }
            },
            dismissButton = {
                TextButton(onClick = { requestGoingToBeCanceledDialog.value = false }) { Text(
                    stringResource(id = R.string.dialog_negative_btn)) }
            },
            title = {
                Text(stringResource(id = R.string.attention_title))
            },
            text = {
                Text(stringResource(id = if (isCustomerDuplicate && !isCustomerManager) {
                    R.string.manager_duplicate_content_salesperson_about_to_leave_request
                } else {
                    R.string.manager_override_content_manager_request_pending
                }))
            },
        )
    }
}

/**
 * Full-width primary button with the duplicate icon that opens the possible-matches review.
 */
@Composable
fun ReviewPossibleMatchesButton(onReviewPossibleMatches: () -> Unit) {
    PrimaryButtonView(
        modifier = Modifier.fillMaxWidth(),
        buttonText = stringResource(R.string.manager_duplicate_review_possible_matches_btn),
        contentColorRes = R.color.white,
        containerColorRes = R.color.blue_700,
        painter = painterResource(R.drawable.ic_manager_duplicate),
        onClick = onReviewPossibleMatches
    )
}

@Composable
fun ApproveDenySection(onApprove: () -> Unit, onDeny: () -> Unit) {
    // Two buttons of equal weight share the row, separated by 16dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top) {

        // The label's first character is title-cased in the default locale, so a resource such as
        // "approve" is shown as "Approve".
        PrimaryButtonView(
            Modifier.weight(1f),
            stringResource(R.string.manager_override_approve)
                .replaceFirstChar { it.titlecase(Locale.getDefault()) },
            null,
            null,
            R.color.white,
            ColorsPalette.card_green,
            onClick = onApprove
        )

        PrimaryButtonView(
            Modifier
                .weight(1f, fill = true),
            stringResource(R.string.manager_override_deny)
                .replaceFirstChar { it.titlecase(Locale.getDefault()) },
            null,
            null,
            R.color.white,
            ColorsPalette.card_red,
            onClick = onDeny
        )
    }
}

/**
 * Asks the manager to confirm the stored decision before it is submitted. OK closes only the
 * visibility flag and keeps the action, because the confirm callback and the success dialog both
 * read it afterwards. Cancel and outside dismissal clear both the flag and the action.
 */
@Composable
fun ManagerRequestAboutToSubmitDialog(context: Context, requestAccessUIModel: RequestAccessUIModel, managerAboutToSubmitDialogState: MutableState<Boolean>,
                                      managerPermissionOverrideAction: MutableState<PermissionOverrideAction?>, onConfirmRequestClick: () -> Unit) {
    val managerRequestAction = managerPermissionOverrideAction.value
    // Builds the phrase together with its article: APPROVE gives "an" plus the approval string,
    // and any other value, including null or REQUEST, gives "a" plus the denial string.
    val requestStatus = if (managerRequestAction == PermissionOverrideAction.APPROVE) {
        "${StringBuilder().append("an")} ${stringResource(id = R.string.manager_override_approval)}"
    } else {
        "${StringBuilder().append("a")} ${stringResource(id = R.string.manager_override_denial)}"
    }

    // Resolved before the visibility check, so the text is rebuilt on every recomposition even
    // while the dialog is hidden.
    val dialogText = stringResource(id = R.string.manager_override_content_manager_about_to_submit_request, requestStatus)

    if (managerAboutToSubmitDialogState.value) {
        AlertDialog(
            onDismissRequest = {
                managerAboutToSubmitDialogState.value = false
                managerPermissionOverrideAction.value = null
            },
            confirmButton = {
                TextButton(onClick = {
                    if (managerPermissionOverrideAction.value == PermissionOverrideAction.APPROVE) {
                        // The analytics event is chosen from the action as it stands at the moment
                        // of the click.
                        managerRequestAboutToSubmitDialogAnalyticsApproved(context, requestAccessUIModel)
                    } else {
                        managerRequestAboutToSubmitDialogAnalyticsDenied(context, requestAccessUIModel)
                    }
                    managerAboutToSubmitDialogState.value = false
                    onConfirmRequestClick()
                }) { Text(stringResource(id = R.string.cta_ok)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    managerAboutToSubmitDialogState.value = false
                    managerPermissionOverrideAction.value = null
                }) {
                    Text(stringResource(id = R.string.dialog_negative_btn))
                }
            },
            title = {
                Text(stringResource(id = R.string.attention_title))
            },
            text = {
                val text = if (requestAccessUIModel.isCustomerDuplicate) {
                    stringResource(id = R.string.manager_duplicate_content_manager_about_to_submit_request, requestStatus)
                } else dialogText
                Text(text)
            },
        )
    }
}

/**
 * Logs the approval under the duplicate event name when the request is a duplicate, and under the
 * access event name otherwise.
 */
private fun managerRequestAboutToSubmitDialogAnalyticsApproved(context: Context, requestAccessUIModel: RequestAccessUIModel) {
    if (requestAccessUIModel.isCustomerDuplicate) {
        AnalyticsUtils.logStandardEvent(context, "Manager_Request_Add_Duplicate", listOf(
            AnalyticsUtils.AnalyticsKeyValue("add_potential_duplicate_action", "Add duplicate customer approved")
        ))
    } else {
        AnalyticsUtils.logStandardEvent(context, "Manager_Request_Access_Customer", listOf(
            AnalyticsUtils.AnalyticsKeyValue("request_access_action", "Request access approved")
        ))

    }
}

/**
 * Mirrors the approval logger but records denial values for the same two event names.
 */
private fun managerRequestAboutToSubmitDialogAnalyticsDenied(context: Context, requestAccessUIModel: RequestAccessUIModel) {
    if (requestAccessUIModel.isCustomerDuplicate) {
        AnalyticsUtils.logStandardEvent(context, "Manager_Request_Add_Duplicate", listOf(
            AnalyticsUtils.AnalyticsKeyValue("add_potential_duplicate_action", "Add duplicate customer denied")
        ))
    } else {
        AnalyticsUtils.logStandardEvent(context, "Manager_Request_Access_Customer", listOf(
            AnalyticsUtils.AnalyticsKeyValue("request_access_action", "Request access denied")
        ))

    }
}

/**
 * Confirms the submitted decision. The wording comes from the still-stored action: APPROVE reads
 * as approval and anything else as denial. Both OK and outside dismissal close the dialog and call
 * onGotoDashboard, so the workflow completes whichever way it closes.
 */
@Composable
fun ManagerRequestSuccessDialog(managerRequestSuccessDialogState: MutableState<Boolean>,
    managerPermissionOverrideAction: MutableState<PermissionOverrideAction?>,
    onGotoDashboard: () -> Unit) {

    val managerRequestAction: String = if (managerPermissionOverrideAction.value == PermissionOverrideAction.APPROVE) {
        stringResource(id = R.string.manager_override_approval)
    } else {
        stringResource(id = R.string.manager_override_denial)
    }

    if (managerRequestSuccessDialogState.value) {
        AlertDialog(
            onDismissRequest = {
                managerRequestSuccessDialogState.value = false
                onGotoDashboard()
            },
            confirmButton = {
                TextButton(onClick = {
                    managerRequestSuccessDialogState.value = false
                    onGotoDashboard()
                }) { Text(stringResource(id = R.string.cta_ok)) }
            },
            title = {
                Text(stringResource(id = R.string.success_popup_title))
            },
            text = {
                Text(stringResource(id = R.string.manager_override_content_manager_request_submitted, managerRequestAction))
            },
        )
    }
}

/**
 * Informs a salesperson that the request was rejected and offers a retry. Only OK triggers the
 * reassignment; an outside dismissal just closes the dialog.
 */
@Composable
fun SalespersonRetryRequestDialog(salespersonRetryRequestDialogState: MutableState<Boolean>, onRetryRequestReassignment: () -> Unit) {
    if (salespersonRetryRequestDialogState.value) {
        AlertDialog(
            onDismissRequest = {
                salespersonRetryRequestDialogState.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    salespersonRetryRequestDialogState.value = false
                    onRetryRequestReassignment()
                }) { Text(stringResource(id = R.string.cta_ok)) }
            },
            title = {
                Text(stringResource(id = R.string.manager_override_salesperson_rejected_title))
            },
            text = {
                Text(stringResource(id = R.string.manager_override_salesperson_rejected))
            },
        )
    }
}

/**
 * Manager view of an approved, non-duplicate request. Both comment boxes appear, but the review
 * and approve/deny controls do not, since the request no longer awaits a response.
 */
@Preview("Demo Request Details")
@Composable
fun PreviewRequestDetailsViewApproved() {
    val context = LocalContext.current
    // The content only writes this state, so its starting value does not change the preview.
    val managerRequestAction = remember {
        mutableStateOf<PermissionOverrideAction?>(PermissionOverrideAction.APPROVE)
    }

    VinConnectTheme {
        RequestDetailsContentView(
            context,
            managerRequestAction,
            RequestAccessUIModel(
                cardStatus = CardStatus.APPROVED,
                customerListItem = CustomerListItem().apply {
                    firstName = "John Awesome"
                },
                salespersonComments = "I need to take ownership because...",
                managerComments = "Will do. Good luck.",
                isCustomerDuplicate = false,
                salesPersonName = "Salesperson Name",
                managerName = "Manager Name",
                isManagerView = true,
            ),
            {}, {}, {}, {}
        )
    }
}

/**
 * Awaiting-response request without isManagerView, so the model's constructor default decides
 * which role is shown.
 */
@Preview("Demo Request Details Awaiting Response")
@Composable
fun PreviewRequestDetailsViewAwaitingResponse() {
    val context = LocalContext.current
    val managerRequestAction = remember {
        mutableStateOf<PermissionOverrideAction?>(PermissionOverrideAction.REQUEST)
    }

    VinConnectTheme {
        RequestDetailsContentView(
            context,
            managerRequestAction,
            RequestAccessUIModel(
                cardStatus = CardStatus.AWAITING_RESPONSE,
                customerListItem = CustomerListItem().apply {
                    firstName = "John Awesome"
                },
                salespersonComments = "I need to take ownership because...",
                managerComments = "Will do. Good luck.",
                isCustomerDuplicate = false,
                salesPersonName = "Salesperson Name",
                managerName = "Manager Name",
            ),
            {}, {}, {}, {}
        )
    }
}

/**
 * Manager view of a pending duplicate, the one combination that shows the review-matches button
 * together with Approve and Deny.
 */
@Preview("Manager Demo Request Details Awaiting Response")
@Composable
fun PreviewRequestDetailsViewManagerAwaitingResponse() {
    val context = LocalContext.current
    val managerRequestAction = remember {
        mutableStateOf<PermissionOverrideAction?>(PermissionOverrideAction.REQUEST)
    }

    VinConnectTheme {
        RequestDetailsContentView(
            context,
            managerRequestAction,
            RequestAccessUIModel(
                cardStatus = CardStatus.AWAITING_RESPONSE,
                customerListItem = CustomerListItem().apply {
                    firstName = "John Awesome"
                },
                salespersonComments = "I need to take ownership because...",
                managerComments = "Will do. Good luck.",
                isCustomerDuplicate = true,
                salesPersonName = "Salesperson Name",
                managerName = "Manager Name",
                isManagerView = true,
            ),
            {}, {}, {}, {}
        )
    }
}
