/*
 * Shows a sorted customer list in a RecyclerView where each row is a ComposeView that renders a
 * themed CustomerItemView. Row taps either go straight to the adapter's onClickListener or, for
 * reassignment, first open a confirmation dialog whose confirm callback then calls the same
 * listener. Each row keeps the dialog's visibility in remembered Compose state.
 */
package com.privivel.vinconnect.customers.matches.presentation.composable

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.reassign.composable.ReassignAlertDialogView
import com.privivel.vinconnect.customers.views.CustomerItemView
import com.privivel.vinconnect.customers.views.model.CustomerItemAction

class CustomerListAdapter(val onClickListener: (CustomerListItem, CustomerItemAction) -> Unit) :
    BaseListAdapter<CustomerListItem, CustomerListAdapter.CustomerItemViewHolder>() {

    override fun onBindViewHolder(holder: CustomerItemViewHolder?, item: CustomerListItem) {
        holder?.bind(holder.itemView, item)
    }

    override fun onCreateItemViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): CustomerItemViewHolder? {
        // A null parent yields no holder, because the ComposeView needs the parent's context.
        if (parent != null) {
            return CustomerItemViewHolder(ComposeView(parent.context))
        }
        return null
    }

    override fun setItems(custList: List<CustomerListItem>?) {
        // The old items are cleared, then the new list is stored in its natural Comparable order;
        // a null list passes through as null.
        clearItems()
        super.setItems(custList?.sorted())
    }

    inner class CustomerItemViewHolder(private val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView) {

        fun bind(itemView: View, customer: CustomerListItem) {
            composeView.apply {
                // setContent runs on every bind and replaces the row's composition with one for
                // the newly bound customer.
                setContent {
                    VinConnectTheme {
                        // The pair holds the dialog's visibility and the customer it concerns; it
                        // starts hidden with no customer.
                        val showReassignReminder = remember {
                            mutableStateOf<Pair<Boolean, CustomerListItem?>>(Pair(false, null))
                        }
                        CustomerItemView(
                            customer = customer,
                            action = customer.itemAction,
                            onPrimaryClick = remember(key1 = this@CustomerListAdapter) {
                                { c, action ->
                                    when (action) {
                                        // Details and reassignment-request actions go to the
                                        // listener at once, with no dialog.
                                        CustomerItemAction.DETAILS,
                                        CustomerItemAction.REQUEST_REASSIGNMENT_CUSTOMER -> {
                                            onClickListener(
                                                c,
                                                action
                                            )
                                        }
                                        // Direct reassignment only opens the dialog here; the
                                        // listener is called later, from the dialog's confirm
                                        // callback.
                                        CustomerItemAction.REASSIGN_CUSTOMER -> showReassignReminder.value =
                                            Pair(true, c)
                                        else -> {}
                                    }
                                }
                            }
                        )
                        // This callback is also keyed on the customer, so a rebind with another
                        // customer builds a callback that reports that customer and its own
                        // itemAction.
                        ReassignAlertDialogView(
                            context = itemView.context,
                            showDialogState = showReassignReminder,
                            onReasignCustomer = remember(key1 = this@CustomerListAdapter, key2 = customer) {
                                {
                                    onClickListener(
                                        customer,
                                        customer.itemAction
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
