/*
 * Builds a showroom visit's road-to-sale section in Jetpack Compose, in an open form with controls
 * and a closed, read-only form. Both forms walk the same list of item and flag pairs from
 * state.roadToSaleState and pick a row for each item by its visitEvent: manager turnover, trade
 * appraisal, the vehicle events (demo, walk-around, writeup), or a generic row. In the open form
 * the generic rows report switch changes through onChanged. The other rows forward taps to
 * onManagerClick or onRowSelected, and taps do nothing when those are null. The closed form shows
 * a check icon for flagged entries, and a preview feeds a mock model into both forms.
 */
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
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.privivel.crm_workflows.showroom.mocks.ShowroomVisitMockProvider

/**
 * Keeps the model it is given and reads it each time a section composes, so one instance serves
 * both the open and the closed section.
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
            // In each pair, first is the item and second is its flag. List order sets row order,
            // and an empty configuration yields an empty column.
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
        // Any event type not listed below falls through to the generic switch row, so a new event
        // type shows as a plain toggle unless it gets its own branch.
        when(item.visitEvent) {
            // This row gets neither the item nor its flag. It shows the selected manager from the
            // model, and a tap calls onManagerClick only when one was supplied.
            ShowroomEventType.MANAGER_TURNOVER -> {
                //Row with assigned manager
                AssignedManagerRow(assignedManager = state.selectedManagerTurnoverState,
                    title = stringResource( R.string.showroom_road_to_sale_manager_turnover_title),
                    managerAction = {
                        onManagerClick?.invoke()
                    })
            }
            ShowroomEventType.TRADE_APPRAISAL ->  {
                // The third argument is true when the customer has no trade-in, and in that case
                // value and acv are both null. The lambda passes its four arguments to
                // onRowSelected unchanged. Its last parameter, named state, hides the class
                // property inside the lambda.
                TradeAppraisalRow(
                    item ,
                    checked,
                    state.getCustomer().tradeIn == null,
                    state.getCustomer().tradeIn?.value,
                    state.getCustomer().tradeIn?.acv,
                    { selectedItem, onStatusChanged, isTradeInEmptyAlertVisible, state ->
                        onRowSelected?.invoke(
                            selectedItem,
                            onStatusChanged,
                            isTradeInEmptyAlertVisible,
                            state
                        )
                })
            }
            // These three events share one row type. Its empty flag is true when the customer info
            // holds no vehicle.
            ShowroomEventType.DEMO ,
            ShowroomEventType.WALK_AROUND,
            ShowroomEventType.WRITEUP -> {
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

        /**
         * Passes no external state, so OpenRoadToSaleRow keeps its own remembered switch state for
         * this item.
         */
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
                // A null eventDescription becomes an empty label. This text is used by the manager
                // turnover and generic rows.
                var details = it.first.eventDescription ?: ""
               when (it.first.visitEvent) {
                   ShowroomEventType.MANAGER_TURNOVER -> {
                       // Wraps the turnover row in a column with 10dp start padding, indenting it
                       // relative to the other closed rows.
                       Column(
                           verticalArrangement = Arrangement.Top,
                           horizontalAlignment = Alignment. Start, modifier = Modifier.padding(start = 10.dp)) {
                           ClosedManagerTurnoverRow(eventName = details,
                               manager = state.getManagerTurnoverUser())
                       }
                   }
                   ShowroomEventType.TRADE_APPRAISAL -> {
                       // Here the pair's flag is passed as expanded, not as a checked mark as in
                       // the other closed rows.
                       ClosedTradeAppraisalRow(
                           item = it.first,
                           expanded = it.second ,
                           hideTradeIn = state.getCustomer().tradeIn == null,
                           value = state.getCustomer().tradeIn?.value,
                           acv = state.getCustomer().tradeIn?.acv)
                   }
                   else -> {
                       GetClosedRoadToSaleRow(details, it.second)
                   }
               }
            }
        }
    }


    /**
     * Lays out the same text, spacer and check icon as ClosedRoadToSaleRow, with a 15sp label and
     * 10dp padding.
     */
    @Composable
    fun GetClosedRoadToSaleRow( config: String, checked: Boolean){
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween){
            Text(
                text = config,
                fontSize = 15.sp,
            )
            // The weighted spacer takes the free width, pushing the icon to the right edge. When
            // the flag is false the space stays empty.
            Spacer(Modifier.weight(1F))
            if (checked){
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "checked",
                    tint = ColorsPalette.green )
            }
        }
    }
 }

/**
 * Without a supplied state, the switch starts from checked and then keeps its own value. Later
 * changes to checked do not reset it, because remember has no key, so a parent that needs control
 * must pass state.
 */
@Composable
fun OpenRoadToSaleRow(
    item: RoadToSaleItem,
    checked: Boolean,
    state: MutableState<Boolean>? = null,
    onChanged: (roadToSaleItem: RoadToSaleItem, checked: Boolean) -> Unit
) {
    // An externally supplied state takes precedence over the initial checked value
    val checkedState = state ?: remember { mutableStateOf(checked) }

    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val description = item.eventDescription.orEmpty()
        Text(text = description, fontSize = 15.sp)

        Spacer(Modifier.weight(1f))

        // The switch reads checkedState, so the handler must write the new value there first or
        // the toggle would not move. It then reports the item with the new value to onChanged.
        Switch(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onChanged(item, it)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = ColorsPalette.white,
                checkedTrackColor = ColorsPalette.blue,
                checkedBorderColor = ColorsPalette.blue,
                uncheckedThumbColor = ColorsPalette.gray400,
                uncheckedTrackColor = ColorsPalette.white400
            ),
        )
    }
}

/**
 * A read-only row that shows the label and, only when checked is true, a green check icon.
 */
@Composable
fun ClosedRoadToSaleRow(
    config: String,
    checked: Boolean
) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = config, fontSize = 15.sp)

        Spacer(Modifier.weight(1f))

        if (checked) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "checked",
                tint = ColorsPalette.green
            )
        }
    }
}

@Composable
@Preview
fun RoadToSaleFactorySectionPreview(context: Context = LocalContext.current) {
    // remember builds the mock model once per preview composition rather than on every
    // recomposition.
    val model = remember { mutableStateOf(ShowroomVisitMockProvider(context).provideMockConfiguration()) }
    val factory = RoadToSaleFactory(model.value)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorsPalette.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses a no-op onChanged and leaves the other callbacks null, so turnover and overlay taps
        // do nothing in the preview.
        factory.GetOpenRoadToSaleSection(onChanged = { _, _ -> })
        Spacer(Modifier.width(20.dp))

        HorizontalDivider()

        factory.GetClosedRoadToSaleSection()
    }
}
