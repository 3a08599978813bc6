/*
 * Shows a showroom visit through a navigation host with three routes (Detail, Notes and
 * ManagerSelection), all driven by one view model. View events from the view model are collected
 * as state and mapped to two pieces of remembered state: a refresh flag that drives the swipe
 * indicator, and an alert slot that ShowDialog draws over every route. A third remembered value
 * carries the chosen manager action and its preselected user from Detail into ManagerSelection.
 * The visit loads once on entry and loads again after the visit is closed or when the user picks
 * retry on a generic error.
 */
package com.privivel.crm_workflows.showroom.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.core.add_notes.AddNotesScreen
import com.privivel.crm_workflows.core.utilities.AlertHelper
import com.privivel.crm_workflows.core.selectable_list.SelectionItemScreen
import com.privivel.crm_workflows.showroom.helpers.ShowroomVisitViewEvent
import com.privivel.crm_workflows.showroom.helpers.ShowroomVisitViewModel
import com.privivel.crm_workflows.showroom.model.SelectableCrmUser
import com.privivel.crm_workflows.showroom.model.getSelectable
import com.privivel.crm_workflows.showroom.views.composing.ManagerAction
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.design_system.views.utility_views.AlertFactory
import com.privivel.design_system.views.utility_views.AlertFactoryActionBuilder

@Composable
fun ShowroomVisitScreen(
    viewModel: ShowroomVisitViewModel,
    onBackSelected: () -> Unit,
    onCustomerSelected: () -> Unit
) {
    VinConnectTheme {
        val navController = rememberNavController()
        // Starts as ASSIGNMENT with CrmUser.NONE_USER. The Detail route's manager callback
        // replaces it just before navigating to ManagerSelection, so that route reads the action
        // the user actually tapped.
        val managerSelectionModal = remember { mutableStateOf(ManagerSelectionAction(ManagerAction.ASSIGNMENT, CrmUser.NONE_USER)) }
        val context = LocalContext.current
        // A dialog shows only when the flag is true and the builder is non-null. Every close path
        // resets the pair to (false, null).
        val showAlertProps = remember { mutableStateOf(Pair(false, null as AlertFactoryActionBuilder?)) }
        val snackbarHostState = remember { SnackbarHostState() }
        // Starts true so the indicator spins during the first load. Only the view events below
        // change it.
        val isRefreshing = remember { mutableStateOf(true) }
        val refreshState = rememberSwipeRefreshState(isRefreshing.value)
        // Because the effect below is keyed on this value, it reruns only when the event changes.
        // Receiving an equal event again does not run its branch a second time.
        val viewEvent = viewModel.viewEvents.collectAsState()

        // The constant key makes this run once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect("Initial") {
            viewModel.initialLoad()
        }

        LaunchedEffect(viewEvent.value) {
            when (val viewEventValue = viewEvent.value) {
                ShowroomVisitViewEvent.VisitClosed -> {
                    isRefreshing.value = false
                    showAlertProps.value = Pair(false, null)
                    // Reloads the visit, which now carries its result and shows the closed form.
                    viewModel.initialLoad()
                }
                ShowroomVisitViewEvent.Complete -> {
                    isRefreshing.value = false
                    showAlertProps.value = Pair(false, null)
                }
                // Only the indicator changes here, so any dialog already on screen stays open.
                ShowroomVisitViewEvent.Loading -> {
                    isRefreshing.value = true
                }
                is ShowroomVisitViewEvent.Error -> {
                    isRefreshing.value = false
                    // Either button closes the dialog before running the alert's own action.
                    val alert = viewEventValue.error
                    showAlertProps.value = Pair(true, alert.copy(
                        confirmAction = { showAlertProps.value = Pair(false, null); alert.confirmAction() },
                        dismissAction = { showAlertProps.value = Pair(false, null); alert.dismissAction?.invoke() },
                        onDismissRequest = { showAlertProps.value = Pair(false, null) }))
                }
                is ShowroomVisitViewEvent.GenericError -> {
                    isRefreshing.value = false
                    // Retry reloads the visit; dismiss only hides the dialog.
                    showAlertProps.value = Pair(true, AlertHelper(context).getAlertDialog(
                        error = viewEventValue.error,
                        message = viewEventValue.error.message ?: context.getString(R.string.unknown_error_message),
                        confirmMessage = context.getString(R.string.crm_workflow_general_retry),
                        confirmAction = { showAlertProps.value = Pair(false, null); viewModel.initialLoad() },
                        dismissAction = { showAlertProps.value = Pair(false, null) }))
                }
            }
        }

        // Remembering the graph with these keys keeps the NavHost from getting a new builder on
        // every recomposition. managerSelectionModal is not a key because the same MutableState is
        // read inside.
        val navigation: NavGraphBuilder.() -> Unit = remember(refreshState, viewModel, onBackSelected, navController, onCustomerSelected, context) {{
            composable(route = "Detail") {
                SwipeRefresh(
                    modifier = Modifier.fillMaxSize(),
                    state = refreshState,
                    onRefresh = { }) {
                    // The positional arguments are, in order: the snackbar host, the back
                    // callback, the manager-action callback, the customer callback and the notes
                    // callback.
                    ShowroomWrapperScreen(modifier = Modifier, viewModel = viewModel,
                        snackbarHostState, remember(onBackSelected) {{
                            onBackSelected()
                        }}, remember(viewModel, navController) {{ managerAction ->
                            managerSelectionModal.value = when (managerAction) {
                                // For example, TURNOVER preselects the visit's turnover manager,
                                // while ASSIGNMENT preselects its assigned manager.
                                ManagerAction.TURNOVER -> ManagerSelectionAction(managerAction, viewModel.visitModel.getManagerTurnoverUser())
                                ManagerAction.ASSIGNMENT -> ManagerSelectionAction(managerAction, viewModel.visitModel.getAssignedManagerUser())
                            }

                            navController.navigate(route = "ManagerSelection")
                        }}, onCustomerSelected, remember(viewModel, navController) {{
                            // Notes opens while the visit is open, or once it is closed if notes
                            // exist. A closed visit with null or empty notes ignores the tap.
                            if (viewModel.visitModel.visitOpen() || (viewModel.visitModel.getNotes()?.isNotEmpty() == true)) { navController.navigate(route = "Notes") }
                        }})
                }
            }

            composable(route = "Notes") {
                // Null notes are shown as empty text, and the second argument makes the editor
                // read-only once the visit is no longer open. Saving pushes the text to the view
                // model before returning to Detail.
                AddNotesScreen(viewModel.visitModel.getNotes() ?: "", viewModel.visitModel.visitOpen().not(), remember(navController){{ navController.navigateUp() }}, remember(viewModel, navController) {{ newValue ->
                    viewModel.updateNotes(newValue)
                    navController.navigateUp()
                }})
            }

            composable(route = "ManagerSelection") {
                // The action stored by the Detail callback decides whether the picker is titled
                // for turnover or for assignment.
                val title = if (managerSelectionModal.value.action == ManagerAction.TURNOVER) context.getString(R.string.showroom_road_to_sale_manager_turnover_title) else context.getString(R.string.showroom_visit_assigned_manager_title)

                SelectionItemScreen(title = title, items = viewModel.visitModel.getSelectableUsers(), selected = managerSelectionModal.value.user.getSelectable(), onSelected = remember(viewModel, navController) {{ selectableItem ->
                    selectableItem?.let {
                        managerSelectionModal.value = managerSelectionModal.value.copy(user = (selectableItem as SelectableCrmUser).crmUser)
                        // The copy passed here carries both the original action and the newly
                        // picked user.
                        viewModel.updateManagerSelection(managerSelectionModal.value)
                    }

                    navController.navigateUp()
                }})

            }
        }}

        NavHost(
            navController = navController,
            startDestination = "Detail",
            modifier = Modifier,
            builder = navigation
        )

        // Drawn after the NavHost so the dialog sits above whichever route is showing.
        ShowDialog(showAlertProps)
    }
}

@Composable
fun ShowDialog(showAlertProps: MutableState<Pair<Boolean, AlertFactoryActionBuilder?>>) {
    val (showAlert, builder) = showAlertProps.value
    // The trailing call invokes the composable that AlertFactory returns for this builder.
    if (showAlert && builder != null) AlertFactory.GetAlertDialog(builder)()
}
