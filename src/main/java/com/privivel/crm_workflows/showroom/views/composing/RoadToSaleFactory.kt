package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.showroom.helpers.ShowroomVisitModel
import com.privivel.design_system.color.ColorsPalette

/**
 * Builds the road-to-sale rows for a showroom visit from the shared ShowroomVisitModel, in an open
 * (editable) form and a closed (read-only) form.
 */
class RoadToSaleFactory(val state: ShowroomVisitModel) {

    @Composable
    fun GetOpenRoadToSaleSection(
        onChanged: (RoadToSaleItem, Boolean) -> Unit,
        onManagerClick: (() -> Unit)? = null, //open immediately for Manager Turnovers
        onRowSelected: ((RoadToSaleItem, Boolean, Boolean, MutableState<Boolean>) -> Unit)? = null   // open pages for Overlays
    ){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start, modifier = Modifier
        ) {
            // Rows follow the order of configuration; each entry pairs an item with its checked
            // flag, and reading the state value here recomposes the section when it changes.
            state.roadToSaleState.value.configuration.forEach {
                GetRowForItem(it.first ,
                    it.second , onChanged, onManagerClick, onRowSelected)
            }
        }
    }

    @Composable
    fun GetRowForItem(item: RoadToSaleItem ,
                      checked: Boolean,
                      onChanged: (RoadToSaleItem, Boolean) -> Unit,
                      onManagerClick: (() -> Unit)? = null, //open immediately for Manager Turnovers
                      onRowSelected: ((RoadToSaleItem, Boolean, Boolean, MutableState<Boolean>) -> Unit)? = null   // open pages for Overlays
    ){
        // Manager turnover, trade appraisal and vehicle-of-interest events get dedicated rows;
        // every other event type falls back to the plain checkbox row.
        when(item.visitEvent) {
            // The checked flag is not passed on; the row shows the selected manager from
            // selectedManagerTurnoverState, and a tap only calls onManagerClick, which does
            // nothing when it is null.
            ShowroomEventType.MANAGER_TURNOVER -> {
                //Row with assigned manager
                AssignedManagerRow(selection = state.selectedManagerTurnoverState,
                    title = stringResource( R.string.showroom_road_to_sale_manager_turnover_title),
                    onClick = {
                        onManagerClick?.invoke()
                    })
            }
            // A missing trade-in sets the empty flag true and passes null value and acv, so the
            // row must handle all three together.
            ShowroomEventType.TRADE_APPRAISAL ->  {
                TradeAppraisalRow(
                    item ,
                    checked,
                    state.customer.tradeIn == null,
                    state.customer.tradeIn?.value,
                    state.customer.tradeIn?.acv,
                    { selectedItem, onStatusChanged, isTradeInEmptyAlertVisible, state ->
                        onRowSelected?.invoke(
                            selectedItem,
                            onStatusChanged,
                            isTradeInEmptyAlertVisible,
                            state
                        )
                })
            }
            // These three events share one row type, which is flagged empty when the customer info
            // has no vehicle.
            ShowroomEventType.DEMO ,
            ShowroomEventType.WALK_AROUND,
            ShowroomEventType.WRITEUP -> {
                // The lambda only forwards to onRowSelected, so with no callback a row selection
                // is silently dropped; onChanged is not used for these rows.
                VehicleOfInterestRow(
                    item ,
                    checked,
                    state.customerInfoState.value.vehicle == null,
                    { selected, onStatusChanged, isVehicleEmptyAlertVisible, state ->
                        onRowSelected?.invoke(
                            selected,
                            onStatusChanged,
                            isVehicleEmptyAlertVisible,
                            state
                        )
                    })
            }
            else -> {
                GetOpenRoadToSaleRow(item, checked ,  onChanged)
            }
        }
    }

        @Composable
        fun GetOpenRoadToSaleRow( item: RoadToSaleItem,
                                  checked: Boolean,
                                  onChanged: (RoadToSaleItem , Boolean) -> Unit){
            OpenRoadToSaleRow(item , checked, onChanged = onChanged);
        }


        @Composable
        fun GetClosedRoadToSaleSection(){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start, modifier = Modifier.padding()) {
            state.roadToSaleState.value.configuration.forEach {
                // A null event description becomes an empty label rather than skipping the row.
                var details = it.first.eventDescription ?: ""
               when (it.first.visitEvent) {
                   // The closed manager row uses managerTurnoverUser, not the open section's
                   // selectedManagerTurnoverState, and indents by 10dp to line up with the other
                   // closed rows.
                   ShowroomEventType.MANAGER_TURNOVER -> {
                       Column(
                           verticalArrangement = Arrangement.Top,
                           horizontalAlignment = Alignment. Start, modifier = Modifier.padding(start = 10.dp)) {
                           ClosedManagerTurnoverRow(title = details,
                               selection = state.managerTurnoverUser)
                       }
                   }
                   ShowroomEventType.TRADE_APPRAISAL -> {
                       // Uses the same trade-in rule as the open section: null tradeIn means empty
                       // flag true with null value and acv.
                       ClosedTradeAppraisalRow(
                           item = it.first,
                           checked = it.second ,
                           isTradeInEmptyAlertVisible = state.customer.tradeIn == null,
                           value = state.customer.tradeIn?.value,
                           acv = state.customer.tradeIn?.acv)
                   }
                   else -> {
                       GetClosedRoadToSaleRow(details, it.second)
                   }
               }
            }
        }
    }


    @Composable
    fun GetClosedRoadToSaleRow( config: String, checked: Boolean){
        // SpaceBetween plus the weighted spacer pushes the check icon to the right edge whatever
        // the label length.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween){
            Text(
                text = config,
                fontSize = 15.sp,
            )
            Spacer(Modifier.weight(1F))
            // Unchecked rows show no icon at all, only the label.
            if (checked){
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "checked",
                    tint = ColorsPalette.green )
            }
        }
    }
 }
