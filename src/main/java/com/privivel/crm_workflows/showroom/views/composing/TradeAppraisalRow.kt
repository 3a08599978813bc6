/*
 * Renders a trade appraisal entry of a showroom road-to-sale list in two forms: an interactive one
 * and a read-only closed one. Either form can be followed by a line showing the appraisal value
 * and ACV. TradeAppraisalRow keeps its own remembered expanded flag and passes it both to
 * OpenRoadToSaleRow and, through onChange, to the caller, which can write it. The value line shows
 * only while that flag is true and hideTradeIn is false. ClosedTradeAppraisalRow reads expanded
 * directly and holds no state.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_workflows.R
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.toCurrencyFormat

@Composable
fun TradeAppraisalRow(item: RoadToSaleItem,
                      expanded: Boolean,
                      hideTradeIn: Boolean,
                      value: Float?,
                      acv: Float?,
                      onChange: (item: RoadToSaleItem,
                                 isChecked: Boolean,
                                 hideTradeIn: Boolean,
                                 expandedStat: MutableState<Boolean>) -> Unit) {
    Column {
        // remember seeds this from expanded only on first composition, so a later change to the
        // expanded argument does not reset it; only writes to expandedState.value do.
        val expandedState = remember { mutableStateOf(expanded) }
        // checked takes the incoming argument, while state takes the remembered flag that decides
        // whether the value line is drawn.
        OpenRoadToSaleRow(item = item,
            checked = expanded,
            state = expandedState,
            onChanged = { selectedItem, isChecked ->
                onChange(selectedItem, isChecked, hideTradeIn, expandedState)
            })
        if (!hideTradeIn && expandedState.value) TradeInDescriptionRow(value, acv)
    }
}

@Composable
fun ClosedTradeAppraisalRow(item: RoadToSaleItem, expanded: Boolean, hideTradeIn: Boolean, value: Float?, acv: Float?) {
    Column {
        // A null event description falls back to an empty string.
        ClosedRoadToSaleRow(item.eventDescription ?: "", expanded)
        if (!hideTradeIn && expanded) TradeInDescriptionRow(value, acv)
    }
}

@Composable
fun TradeInDescriptionRow(value: Float?, acv: Float?) {
    // Both labels are looked up from the current context on every recomposition.
    val appraisalText = LocalContext.current.getString(R.string.showroom_visit_value_title)
    val acvText = LocalContext.current.getString(R.string.showroom_visit_acv_title)
    Text(
        text = buildAnnotatedString {
            append(AnnotatedString("$appraisalText:  ", SpanStyle(fontWeight = FontWeight.Bold)))
            // A null amount becomes a single space, so the label still shows with an empty slot
            // after it.
            append(AnnotatedString(value?.toCurrencyFormat() ?: " ", SpanStyle(fontWeight = FontWeight.Medium)))
            append(" | ")
            append(AnnotatedString("$acvText:  ", SpanStyle(fontWeight = FontWeight.Bold)))
            append(AnnotatedString(acv?.toCurrencyFormat() ?: " ", SpanStyle(fontWeight = FontWeight.Medium)))
        },
        modifier = Modifier.padding(10.dp),
        fontSize = 15.sp
    )
}

@Preview
@Composable
fun TradeAppraisalRowPreview() {
    Column (modifier = Modifier.background(ColorsPalette.white)) {
        TradeAppraisalRow(item = RoadToSaleItem(visitEvent = ShowroomEventType.TRADE_APPRAISAL, eventDescription = "Trade Appraisal"),
            expanded = true,
            hideTradeIn = false,
            value = 1f,
            acv = 1f,
            onChange = { _, _, _, _ -> })
    }
}

@Preview
@Composable
fun ClosedTradeAppraisalRowPreview() {
    Column(modifier = Modifier.background(ColorsPalette.white)) {
        // This preview passes a null value with a set ACV, which exercises the blank-slot case.
        ClosedTradeAppraisalRow(item = RoadToSaleItem(visitEvent = ShowroomEventType.TRADE_APPRAISAL, eventDescription = "Trade Appraisal"),
            expanded = true,
            hideTradeIn = false,
            value = null,
            acv = 45000f)
    }
}
