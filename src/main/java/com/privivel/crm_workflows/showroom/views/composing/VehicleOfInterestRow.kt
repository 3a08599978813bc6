/*
 * Renders one road-to-sale row with a checked state and sends every change to a validation routine
 * supplied by the caller. The routine gets the item, the new checked value, the validation flag
 * and the row's own checked state, so it can accept or reset the change.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.design_system.color.ColorsPalette

@Composable
fun VehicleOfInterestRow(
    item: RoadToSaleItem,
    isSelected: Boolean,
    isValidationEnabled: Boolean,
    validationRoutine: (RoadToSaleItem, Boolean, Boolean, MutableState<Boolean>) -> Unit,
) {

    // Unkeyed remember, so isSelected seeds this state only on first composition. A later change
    // to isSelected does not reset it.
    val isCheckPoint = remember { mutableStateOf(isSelected) }

    // Rebuilt when the routine or the flag changes, so a click never passes a stale
    // isValidationEnabled value. The remembered isCheckPoint stays the same object across
    // recompositions.
    val onClicked = remember(validationRoutine, isValidationEnabled) {
        { it: RoadToSaleItem, isChecked: Boolean -> validationRoutine.invoke(it, isChecked, isValidationEnabled, isCheckPoint) }
    }

    OpenRoadToSaleRow(
        item = item, checked = isSelected, state = isCheckPoint,
        onChanged = onClicked
    )

}

/**
 * Preview of a selected DEMO item with validation enabled and a no-op routine, on a white
 * background.
 */
@Preview
@Composable
fun VehicleOfInterestRowPreview() {
    Column(modifier = Modifier.background(ColorsPalette.white)) {
        VehicleOfInterestRow(
            RoadToSaleItem(
                eventDescription = "Demo",
                visitEvent = ShowroomEventType.DEMO),
            isSelected = true, isValidationEnabled = true) { _, _, _, _ -> }
    }
}
