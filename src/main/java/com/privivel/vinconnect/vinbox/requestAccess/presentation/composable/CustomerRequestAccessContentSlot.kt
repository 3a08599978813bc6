/*
 * Supplies the body of a composable slot, written directly against the Composer API. On each
 * recomposition it either skips, when Compose reports its inputs unchanged, or builds two
 * remembered callbacks and renders CustomerRequestAccessContent with the current view state. The
 * add-notes callback forwards to the view model and the customer-click callback forwards to the
 * navigation lambda; both are cached in the composer's slot table and rebuilt only when their
 * captured object changes. The dialog and notes states are passed on as MutableState so the
 * content can both read and write them.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation.composable

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel

import kotlin.jvm.functions.Function2

private class CustomerRequestAccessContentSlot(
    private val context: Context,
    private val showStartReassignationDialog: MutableState<Boolean>,
    private val loadedNotes: MutableState<String>,
    private val viewModel: CustomerRequestAccessViewModel,
    private val goToCustomerDetails: (CustomerListItem) -> Unit,
    private val viewState: State<CustomerRequestAccessViewModel.ViewState>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the caller reports no parameter changes; only
        // then, and only if the composer allows skipping, is the body skipped. Example: changed =
        // 6 gives 6 and 3 = 2, so a skipping composer jumps to the group end.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Tracing markers bracket the body only while a trace is recording; the key and
                // label identify this group in the trace.
                traceEventStart(
                    -1102003922,
                    changed,
                    -1,
                    "com.privivel.vinconnect.vinbox.requestAccess.presentation.composable.CustomerRequestAccessView.<anonymous> (CustomerRequestAccessView.kt:101)"
                )
            }
            // Remembered callbacks are recreated only when their captured values change
            composer.startReplaceGroup(-43034232)
            // changedInstance compares by identity, so a new view model instance forces a fresh
            // add-notes lambda.
            val viewModelChanged = composer.changedInstance(viewModel)
            var rememberedAddNotes = composer.rememberedValue()
            // Composer.Empty marks a slot never written, so the first composition always creates
            // and stores the lambda.
            if (viewModelChanged || rememberedAddNotes === Composer.Empty) {
                val addNotes: () -> Unit = {
                    viewModel.addNotes()
                }
                rememberedAddNotes = addNotes
                composer.updateRememberedValue(rememberedAddNotes)
            }
            @Suppress("UNCHECKED_CAST")
            val onAddNotes = rememberedAddNotes as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-43032309)
            // changed compares by equality, so an equal goToCustomerDetails keeps the cached click
            // lambda.
            val goToCustomerDetailsChanged = composer.changed(goToCustomerDetails)
            var rememberedCustomerClick = composer.rememberedValue()
            if (goToCustomerDetailsChanged || rememberedCustomerClick === Composer.Empty) {
                val customerClick: (CustomerListItem) -> Unit = {
                    goToCustomerDetails(it)
                }
                rememberedCustomerClick = customerClick
                composer.updateRememberedValue(rememberedCustomerClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onCustomerClick = rememberedCustomerClick as (CustomerListItem) -> Unit
            composer.endReplaceGroup()
            // Reading viewState.value inside composition subscribes this slot, so it recomposes
            // whenever the view state changes.
            CustomerRequestAccessContent(
                context = context,
                startReassignationDialogState = showStartReassignationDialog,
                textFieldState = loadedNotes,
                viewState.value,
                onAddNotes,
                onCustomerClick
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted UI and remembered callbacks in place.
            composer.skipToGroupEnd()
        }
    }
}
