/*
 * Shows the end-visit button in a column, picking one of two full-width variants from a Boolean
 * state that the caller owns. The state's value is read during composition, so changing it
 * recomposes the row and swaps the variant. Both variants show the same title in white; the
 * enabled one is blue and runs the caller's callback, while the gray one ignores taps.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.privivel.crm_workflows.R
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.PrimaryButtonView

@Composable
internal fun EndVisitButtonRow(
    enabled: MutableState<Boolean>,
    action: () -> Unit
) {
    val modifier = Modifier.let {
        it
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading enabled.value here subscribes this composable to the state, so a caller setting
        // it to true switches to the clickable button without any other call.
        if (enabled.value) {
            EnabledEndButton(action)
        } else {
            DisabledEndButton()
        }
    }
}
@Composable
fun EnabledEndButton(action: () -> Unit) {
    PrimaryButtonView(
        modifier = Modifier.fillMaxWidth(),
        buttonText = stringResource(R.string.showroom_visit_end_button_title),
        onClick = { action() },
        contentColorRes = R.color.white,
        containerColor = ColorsPalette.blue700
    )
}
@Composable
fun DisabledEndButton() {
    // The empty onClick means taps on the gray variant do nothing.
    PrimaryButtonView(
        modifier = Modifier.fillMaxWidth(),
        buttonText = stringResource(R.string.showroom_visit_end_button_title),
        onClick = {},
        contentColorRes = R.color.white,
        containerColor = ColorsPalette.gray400

    )
}

@Composable
@Preview
internal fun EndVisitButtonRowPreview() {
    // The state starts false, so the preview renders the gray variant.
    val enabled = remember { mutableStateOf(false) }
    val modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EndVisitButtonRow(enabled) { }
    }
}
