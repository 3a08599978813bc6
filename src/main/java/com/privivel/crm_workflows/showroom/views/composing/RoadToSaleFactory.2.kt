package com.privivel.crm_workflows.showroom.views.composing

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_workflows.showroom.mocks.ShowroomVisitMockProvider
import com.privivel.design_system.color.ColorsPalette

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
        // A null event description shows as an empty label rather than failing.
        val description = item.eventDescription.orEmpty()
        Text(text = description, fontSize = 15.sp)

        // The weighted spacer takes all remaining width, which keeps the switch at the right edge
        // whatever the description length.
        Spacer(Modifier.weight(1f))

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

        // Unchecked rows show no icon at all, so the label alone marks an open step.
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
    // The mock configuration is built once and kept across recompositions of the preview.
    val model = remember { mutableStateOf(ShowroomVisitMockProvider(context).provideMockConfiguration()) }
    val factory = RoadToSaleFactory(model.value)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorsPalette.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The no-op callback means toggles in the preview only change the switches' own state.
        factory.GetOpenRoadToSaleSection { _, _ -> }
        // A width spacer inside a Column adds no vertical gap, so the divider follows the open
        // section directly.
        Spacer(Modifier.width(20.dp))

        HorizontalDivider()

        factory.GetClosedRoadToSaleSection()
    }
}
