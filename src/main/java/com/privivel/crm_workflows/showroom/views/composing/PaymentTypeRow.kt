/*
 * Shows a labelled drop-down of payment types and writes the SoldPaymentMethod of each chosen item
 * into the caller's MutableState, where the caller reads the current choice.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.privivel.crm_storage.showroom.enums.SoldPaymentMethod
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.showroom.model.SoldPaymentMethodSelectableItem
import com.privivel.design_system.views.selectable_view.SelectableItem
import com.privivel.design_system.views.utility_views.StandardDropDownMenu

@Composable
fun PaymentTypeRow(
    items: List<SelectableItem>,
    initialSelection: SelectableItem,
    state: MutableState<SoldPaymentMethod>
) {
    // The cast requires every item to be a SoldPaymentMethodSelectableItem, or a selection throws
    // ClassCastException. Only a selection writes to state; initialSelection does not, so state
    // keeps the caller's value until the user picks.
    StandardDropDownMenu(
        items = items,
        initialSelection = initialSelection,
        labelText = stringResource(id = R.string.showroom_payment_type_title),
    ) { selection ->
        state.value = (selection as SoldPaymentMethodSelectableItem).item
    }

}
