/*
 * Shows a yes/cancel dialog confirming a customer reassignment, visible while the first element of
 * a caller-owned pair is true. Every close path resets the pair to (false, null), hiding the
 * dialog on recomposition; only yes calls onReasignCustomer, before that reset.
 */
package com.privivel.vinconnect.customers.reassign.composable

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.util.AnalyticsUtils

/**
 * The second element of the pair is never read here, only cleared.
 */
@Composable
public fun ReassignAlertDialogView(
    context: Context,
    showDialogState: MutableState<Pair<Boolean, CustomerListItem?>>,
    onReasignCustomer: () -> Unit
) {
    // When first is false nothing is composed and no event is logged.
    if (showDialogState.value.first) {
        // Sits in the composable body, so it logs again on each recomposition while the dialog is
        // shown.
        AnalyticsUtils.logStandardEvent(context, "Reassignment_Permission_Enabled")
        // Dismissing by tapping outside or pressing back clears the state without logging or
        // calling onReasignCustomer.
        AlertDialog(
            onDismissRequest = { showDialogState.value = Pair(false, null) },
            confirmButton = {
                TextButton(
                    onClick = {
                        AnalyticsUtils.logStandardEvent(
                            context,
                            "Reassignment_Permission_Enabled_Yes"
                        )
                        onReasignCustomer()
                        showDialogState.value = Pair(false, null)
                    }
                ) {
                    Text(stringResource(id = R.string.yes))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        AnalyticsUtils.logStandardEvent(
                            context,
                            "Reassignment_Permission_Enabled_Cancel"
                        )
                        showDialogState.value = Pair(false, null)
                    }
                ) {
                    Text(stringResource(id = R.string.cancel))
                }
            },
            title = {
                Text(stringResource(id = R.string.dialog_reassign_really))
            }
        )
    }
}
