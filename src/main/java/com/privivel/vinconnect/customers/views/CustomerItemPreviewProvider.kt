/*
 * Supplies Android Studio previews with one fixed sample customer paired with each of six
 * CustomerItemAction values, so a preview that uses this provider renders once per action. The
 * sample is built once, when the provider is constructed, and every pair shares that same
 * instance.
 */
package com.privivel.vinconnect.customers.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import kotlin.sequences.Sequence

/**
 * Provides example [CustomerListItem] instances to preview [CustomerItemView] in the AndroidStudio interface.
 */
class CustomerItemPreviewProvider : PreviewParameterProvider<Pair<CustomerItemAction, CustomerListItem>> {

    /**
     * This is declared before values because Kotlin runs property initializers in declaration
     * order. Moving it below values would put null into the pairs.
     */
    private val customerItemPreview: CustomerListItem = run {
        val customerListItem = CustomerListItem()
        customerListItem.fullName = "John Doe"
        customerListItem.address = "12345 S Street Rd Apt 123"
        customerListItem.cellPhone = "(555) 010-0001"
        customerListItem.city = "Denver"
        customerListItem.firstName = "John"
        customerListItem.homePhone = "(555) 010-0002"
        customerListItem.lastName = "Doe"
        customerListItem.middleName = "Quinn"
        customerListItem.postalCode = "90045"
        customerListItem.state = "CO"
        customerListItem.workPhone = "(555) 010-0003"
        customerListItem
    }

    /**
     * The pairs differ only in action, so any difference between the previews comes from how the
     * view handles each action.
     */
    override val values: Sequence<Pair<CustomerItemAction, CustomerListItem>> = sequenceOf(
        Pair(CustomerItemAction.DETAILS, customerItemPreview),
        Pair(CustomerItemAction.CREATE_CUSTOMER, customerItemPreview),
        Pair(CustomerItemAction.CREATE_COBUYER, customerItemPreview),
        Pair(CustomerItemAction.REASSIGN_CUSTOMER, customerItemPreview),
        Pair(CustomerItemAction.REQUEST_REASSIGNMENT_CUSTOMER, customerItemPreview),
        Pair(CustomerItemAction.DEFAULT, customerItemPreview),
    )

}
