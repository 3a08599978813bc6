/*
 * Turns back-press flow emissions into either a cancel-confirmation dialog or an immediate back
 * navigation.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation.composable

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class CustomerRequestAccessViewBackPressCollector(
    private val loadedNotes: MutableState<String>,
    private val requestGoingToBeCanceledDialog: MutableState<Boolean>,
    private val onBackPressed: () -> Unit
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The emitted Boolean is unused; any non-empty notes text, even whitespace, raises the
        // dialog flag instead of leaving.
        if (loadedNotes.value.isNotEmpty()) {
            requestGoingToBeCanceledDialog.value = true
        } else {
            onBackPressed()
        }
    }
}
