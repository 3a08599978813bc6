/*
 * Renders a showroom visit's events as a vertical list of rows, each showing the event name and
 * one trailing control. The caller owns two shared MutableState values: the selected turnover
 * manager and whether the showroom is closed. Every row reads both, so changing either recomposes
 * all rows. A manager-turnover row shows the chosen manager and calls back to change the rep. Any
 * other event shows an editable switch while the showroom is open, or a read-only check mark once
 * it is closed.
 */
package com.privivel.vinconnect.dashboard.showroom.view.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivel.design_system.color.ColorsPalette
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomEventsEnum
import com.privivel.vinconnect.dashboard.showroom.view.model.ShowroomEventsUIModel

@Composable
fun ShowroomVisitEventsUI(
    showroomEventsUIModelList: List<ShowroomEventsUIModel?>,
    managerTurnoverSelected: MutableState<CrmUser?>,
    onSwitchChanged: (ShowroomEventsUIModel) -> Unit,
    onGoToUpdateSalesRep: () -> Unit,
    isShowroomClosed: MutableState<Boolean?>
) {
    // Rows are spaced 12dp apart only when the closed flag is exactly true. Both false and null
    // give 0dp, so open and unknown states look the same.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            if (isShowroomClosed.value == true)
                12.dp
            else
                0.dp
        )
    ) {
        // Null entries are skipped rather than rendered as empty rows, so a list of five with one
        // null shows four rows.
        showroomEventsUIModelList.forEach { item ->
            item?.let {
                ShowroomVisitEventsItemView(
                    showroomEventsUIModel = item,
                    managerTurnoverSelected = managerTurnoverSelected,
                    onSwitchChanged = onSwitchChanged,
                    isShowroomClosed = isShowroomClosed,
                    onGoToUpdateSalesRep = onGoToUpdateSalesRep
                )
            }
        }
    }
}

@Composable
fun ShowroomVisitEventsItemView(
    showroomEventsUIModel: ShowroomEventsUIModel,
    managerTurnoverSelected: MutableState<CrmUser?>,
    onSwitchChanged: (ShowroomEventsUIModel) -> Unit,
    isShowroomClosed: MutableState<Boolean?>,
    onGoToUpdateSalesRep: () -> Unit
) {
    // remember has no key, so the model's isActive is read only on first composition. The effect
    // below is what pulls later model values into this state.
    val activeState = remember {
        mutableStateOf(showroomEventsUIModel.isActive)
    }
    // Keep the local switch state in sync when the model's active flag changes
    DisposableEffect(key1 = showroomEventsUIModel.isActive, effect = {
        activeState.value = showroomEventsUIModel.isActive
        onDispose { }
    })
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            showroomEventsUIModel.eventName,
            fontSize = 14.sp,
            maxLines = 1
        )
        // The weighted spacer takes the leftover width, pushing the trailing control to the row's
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // The event type decides the trailing control. Only MANAGER_TURNOVER gets the clickable
        // rep selector, and every other enum value falls through to the switch or check mark.
        when (showroomEventsUIModel.showroomEventsEnum) {
            ShowroomEventsEnum.MANAGER_TURNOVER -> {
                // The whole selector row, including the name text and arrow, is the click target.
                // The click only calls onGoToUpdateSalesRep; the caller is expected to update
                // managerTurnoverSelected.
                Row(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .clickable { onGoToUpdateSalesRep.invoke() }
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = if (managerTurnoverSelected.value == null) {
                            stringResource(R.string.task_none)
                        } else {
                            managerTurnoverSelected.value?.firstName + "\n" + managerTurnoverSelected.value?.lastName
                        },
                        color = ColorsPalette.gray400,
                        fontSize = 14.sp
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 2.dp),
                        tint = ColorsPalette.gray400
                    )
                }
            }
            else -> {
                // The switch appears only when the closed flag is exactly false. A null flag goes
                // to the else branch, so it behaves like a closed showroom.
                if (isShowroomClosed.value == false) {
                    // The local state is flipped first so the switch moves at once. The parent
                    // then receives a copy carrying the new flag, and the passed-in model is left
                    // as it was. A null isActive shows as unchecked.
                    Switch(
                        checked = activeState.value ?: false,
                        onCheckedChange = {
                            activeState.value = it
                            onSwitchChanged(showroomEventsUIModel.copy(isActive = it))
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = ColorsPalette.white,
                            checkedTrackColor = ColorsPalette.blue,
                            checkedBorderColor = ColorsPalette.blue,
                            uncheckedThumbColor = ColorsPalette.gray400,
                            uncheckedTrackColor = ColorsPalette.white400
                        )
                    )
                } else {
                    // When closed, inactive or null events show nothing, and only events whose
                    // isActive is true get a check.
                    if (showroomEventsUIModel.isActive == true) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = ""
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ShowroomVisitEventsUIPreview() {
    // The preview starts with the showroom open, so the four non-turnover events render as
    // switches.
    val isShowroomClosed = remember {
        mutableStateOf<Boolean?>(false)
    }
    // A preset manager makes the turnover row show the two-line name instead of the "none" text.
    val managerTurnoverSelected = remember {
        mutableStateOf<CrmUser?>(
            CrmUser(
                firstName = "Jordan",
                lastName = "Ellis(Manager)"
            )
        )
    }
    val showroomEventsUIModelList = listOf(
        ShowroomEventsUIModel("Demo", true, ShowroomEventsEnum.DEMO),
        ShowroomEventsUIModel("WriteUp", false, ShowroomEventsEnum.WRITE_UP),
        ShowroomEventsUIModel("Manager Turnover", false, ShowroomEventsEnum.MANAGER_TURNOVER),
        ShowroomEventsUIModel("Walkaround", true, ShowroomEventsEnum.WALK_AROUND),
        ShowroomEventsUIModel("Trade Appraisal", true, ShowroomEventsEnum.TRADE_APPRAISAL)
    )
    // Both callbacks are no-ops, so toggling a switch in the preview only changes that row's local
    // state.
    ShowroomVisitEventsUI(showroomEventsUIModelList, managerTurnoverSelected, {}, {}, isShowroomClosed)
}
