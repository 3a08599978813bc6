/*
 * Compose rows that show a caption above a manager's name, with the name taken from
 * CrmUser.toString(). AssignedManagerRow is the tappable form: it wraps its text in
 * DisclosureIndicatorView and hands that view managerAction. It reads the manager from a
 * MutableState, so it redraws when the caller puts a new user into that state.
 * ClosedManagerTurnoverRow is the read-only form, with a gray caption and no action. The preview
 * functions render both rows with CrmUser.NONE_USER.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivel.crm_storage.users.CrmUser
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.DisclosureIndicatorView
import com.privivel.crm_workflows.R

/**
 * The row only reads assignedManager.value and never writes it, so changing the displayed manager
 * is up to whoever owns the state, for example code run from managerAction.
 */
@Composable
fun AssignedManagerRow(
    title: String,
    assignedManager: MutableState<CrmUser>,
    managerAction: () -> Unit,
) {
    DisclosureIndicatorView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        action = managerAction,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                fontSize = 15.sp,
            )
            // Reading .value here subscribes this composable to the state, so assigning a new
            // CrmUser to it triggers recomposition of this text.
            Text(
                text = assignedManager.value.toString(),
                fontSize = 17.sp,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AssignedManagerRowPreview() {
    // remember keeps one state object across recompositions of the preview instead of creating a
    // fresh one each time.
    val managerAssigned = remember {
        mutableStateOf(CrmUser.NONE_USER)
    }
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AssignedManagerRow(
                title = stringResource(R.string.showroom_visit_assigned_manager_title),
                assignedManager = managerAssigned,
                managerAction = {},
            )
        }
    }
}

/**
 * Takes a plain CrmUser rather than state, so it only changes when its caller recomposes with a
 * different user.
 */
@Composable
fun ClosedManagerTurnoverRow(eventName: String, manager: CrmUser) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = eventName,
            modifier = Modifier.padding(),
            color = ColorsPalette.gray400,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        Text(
            text = manager.toString(),
            fontSize = 17.sp,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ClosedAssignedManagerRowPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ClosedManagerTurnoverRow(
            eventName = stringResource(R.string.showroom_visit_assigned_manager_title),
            manager = CrmUser.NONE_USER
        )
    }
}
