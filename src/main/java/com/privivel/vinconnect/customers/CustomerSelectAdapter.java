/*
 * Shows customers in a selectable list. setItems copies, filters and sorts the incoming list
 * before passing it to SelectItemAdapter. onBindViewHolder fills each row with the customer's
 * name, lead status, vehicle and lead age.
 */
package com.privivel.vinconnect.customers;

import android.content.Context;
import android.view.ViewGroup;

import com.privivel.vinconnect.core.list.SelectItemAdapter;
import com.privivel.vinconnect.core.list.SelectListItemViewHolder;
import com.privivel.vinconnect.customers.model.CustomerListItem;
import com.privivel.vinconnect.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomerSelectAdapter extends SelectItemAdapter<CustomerListItem, SelectListItemViewHolder> {

    Context context;
    private final Boolean isManagerOrAdmin;
    private final Long buyerCustomerId;

    /**
     * The default customer goes to the base adapter. isManagerOrAdmin and buyerCustomerId are
     * unboxed during filtering, so both must be non-null before setItems is called.
     */
    public CustomerSelectAdapter(Context context, CustomerListItem defaultCustomer, Long buyerCustomerId, Boolean isManagerOrAdmin){
        super(defaultCustomer);
        this.context = context;
        this.isManagerOrAdmin = isManagerOrAdmin;
        this.buyerCustomerId = buyerCustomerId;
    }

    @Override
    public void setItems(List<CustomerListItem> items) {
        // Copies the list so the caller's list is neither filtered nor reordered; the sort
        // requires CustomerListItem to be Comparable.
        List<CustomerListItem> newItems = new ArrayList<>(items);
        filterCustomers(newItems);
        Collections.sort(newItems);
        clearItems();
        super.setItems(newItems);
    }

    // Drops customers the user may not view, and the current buyer.
    private void filterCustomers(List<CustomerListItem> newItems) {
        // For example, with buyerCustomerId 42 and a user who is not a manager, an item the user
        // cannot view is removed, and an item with id 42 is removed even if viewable. For a
        // manager, only the item with id 42 is removed.
        newItems.removeIf(i -> (!i.getCanViewCustomer() && !isManagerOrAdmin) || (i.getGlobalCustomerId() == buyerCustomerId.longValue()));
    }

    @Override
    public SelectListItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return SelectListItemViewHolder.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(SelectListItemViewHolder holder, CustomerListItem item) {
        super.onBindViewHolder(holder, item);
        holder.setMainTitle(item.toString());
        holder.setSubTitle(item.getLeadStatus());
        holder.setMainText(item.getVehicle());
        holder.setMessageOne(DateUtils.formatAge(item.getLeadCreatedDate(), true));
    }
}
