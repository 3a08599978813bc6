/*
 * Lets a listener load the lead for a customer picked at a list position.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.customers.model.CustomerListItem;

public interface CustomerSelectAdapterListener {
    void loadLead(CustomerListItem item, int position);
}
