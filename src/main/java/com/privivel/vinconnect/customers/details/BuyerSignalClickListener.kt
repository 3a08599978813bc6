/*
 * Callback that receives the Fact of a selected buyer signal.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.customers.model.Fact

interface BuyerSignalClickListener {
    fun onBuyerSignalClicked(fact: Fact)
}
