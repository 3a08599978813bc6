/*
 * Holds one buying-signal row: a vehicle or header label, with an optional fact.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.customers.model.Fact

data class BuySignal(val vehicleOrHeader: String, val fact: Fact? = null)
