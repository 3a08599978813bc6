/*
 * Pairs a nullable count with a nullable list of ConfigurationItem entries.
 */
package com.privivel.vinconnect.customers.info.domain.model

data class DealerDealExchangeConfiguration(
    var count: Long?,
    var configurationItems: List<ConfigurationItem>?
)
