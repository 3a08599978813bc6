/*
 * Shows the visit detail in a Scaffold with a back bar and a snackbar host. Back, customer taps,
 * and manager and notes actions go up through callbacks. Checkbox changes, row validation and
 * ending the visit go straight to view-model methods. visitOpen() picks which road-to-sale section
 * RoadToSaleFactory draws.
 */
package com.privivel.crm_workflows.showroom.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.showroom.helpers.ShowroomVisitViewModel
import com.privivel.crm_workflows.showroom.views.composing.ManagerAction
import com.privivel.crm_workflows.showroom.views.composing.RoadToSaleFactory
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.StandardSectionHeaderView
import com.privivel.design_system.views.customer.StandardCustomerCard

/**
 * The Detail route of the visit screen: customer card, road-to-sale steps (editable while the
 * visit is open) and, when the complete-visit feature is on, the end-of-visit form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowroomWrapperScreen(
    modifier: Modifier = Modifier,
    viewModel: ShowroomVisitViewModel,
    snackbarHostState: SnackbarHostState,
    onBackSelected: () -> Unit,
    onManagerAction: (ManagerAction) -> Unit,
    onCustomerSelected: () -> Unit,
    onNotesSelected: () -> Unit,
) {
    // The context is read here because the validation and end-visit lambdas run outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The model is read once per composition and shared by every section below.
    val visitModel = viewModel.model.value
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.showroom_visit)) },
                navigationIcon = {
                    IconButton(onClick = onBackSelected) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ColorsPalette.blue700,
                    titleContentColor = ColorsPalette.white,
                    navigationIconContentColor = ColorsPalette.white,
                )
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The clickable Box lets a tap anywhere on the card reach onCustomerSelected.
            Box(modifier = Modifier.clickable { onCustomerSelected() }) {
                StandardCustomerCard(visitModel.getCustomer().provideCustomerConfiguration())
            }
            StandardSectionHeaderView(title = stringResource(R.string.header_road_sale))
            // A new factory is built from the current model on every composition.
            val factory = RoadToSaleFactory(visitModel)
            // In an open visit, a checkbox change updates the event, the manager row asks for a
            // turnover, and a row selection is validated with its checked, flagged and state
            // values.
            if (visitModel.visitOpen()) {
                factory.GetOpenRoadToSaleSection(
                    onChanged = { item, checked -> viewModel.updateShowroomEvent(item, checked) },
                    onManagerClick = { onManagerAction(ManagerAction.TURNOVER) },
                    onRowSelected = { item, checked, flagged, state ->
                        viewModel.validateRoadToSaleCheck(context, item, checked, flagged, state)
                    }
                )
            } else {
                // A closed visit gets the read-only section, which takes no callbacks.
                factory.GetClosedRoadToSaleSection()
            }
            // When the toggle is off, the screen ends after the road-to-sale section.
            if (visitModel.featureToggleEnabled) {
                Box(modifier = Modifier.padding(top = 8.dp)) {
                    // The form gets visitOpen() again. Its end button calls endShowroomVisit with
                    // the captured context, while manager and notes actions go up to the caller.
                    ShowroomVisitDetailView(
                        visitOpen = visitModel.visitOpen(),
                        state = visitModel.completeShowroomVisitViewModel,
                        chooseManagerAction = onManagerAction,
                        addNotesAction = onNotesSelected,
                        endButtonAction = { viewModel.endShowroomVisit(context) },
                    )
                }
            }
        }
    }
}
